/*
 * Stores the arguments of a NorsavexOnboardingScreen call, including two Function0 callbacks, and
 * replays that call with the Composer passed to invoke. The Integer argument is checked by the
 * cast and then ignored.
 */
package norsavex.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Restart lambda for NorsavexOnboardingScreen, holding two callbacks.
 */
public final class FlaggedContentWrapper implements Function2 {
    public final Modifier modifier;
    public final int label;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int changed;

    public FlaggedContentWrapper(Modifier modifier, int i, boolean z, Function0 function0, Function0 function02, int i2) {
        this.modifier = modifier;
        this.label = i;
        this.enabled = z;
        this.onClick = function0;
        this.onLongClick = function02;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is ORed into the saved mask and the result is normalised by updateChangedFlags
        // before becoming the replay's changed flags; e.g. a saved 4 becomes 5 first.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        NorsavexOnboardingScreenKt.NorsavexOnboardingScreen(modifier, label, enabled, onClick, onLongClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
