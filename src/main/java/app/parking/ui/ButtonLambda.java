/*
 * Restart callback for ParkingOnboardingScreen. Each invoke calls it again with the stored
 * modifier, click callback and enabled flag, plus the Composer passed as the first argument.
 */
package app.parking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    public final int changed;
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean enabled;

    /**
     * The changed flags come first in this constructor, while the other three values are forwarded
     * in modifier, onClick, enabled order.
     */
    public ButtonLambda(int i, Modifier modifier, Function0 function0, boolean z) {
        this.modifier = modifier;
        this.enabled = z;
        this.onClick = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed but not used. The flags come only from the captured
        // changed value with its low bit set.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ParkingOnboardingScreenKt.ParkingOnboardingScreen(this.modifier, this.onClick, this.enabled, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
