/*
 * Restart callback that composes the parking onboarding bottom sheet content again with the
 * captured modifier, click action and enabled flag.
 */
package app.parking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParkingToggleContent implements Function2 {
    public final boolean $enabled;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final int $changed;

    /**
     * The mask comes first here, while the callee takes the modifier, click action and enabled
     * flag in that order, so keep the mapping in step when editing.
     */
    public ParkingToggleContent(int i, Modifier modifier, Function0 function0, boolean z) {
        this.$modifier = modifier;
        this.$enabled = z;
        this.$onClick = function0;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit is ORed in, so a captured 2 becomes 3.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        ParkingOnboardingBottomSheetKt.ParkingOnboardingBottomSheetContent(this.$modifier, this.$onClick, this.$enabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
