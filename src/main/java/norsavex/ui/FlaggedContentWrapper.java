package norsavex.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import functions2.a_2;
import functions2.p;

import yb.b0_2;

/**
 * Restart lambda for NorsavexOnboardingScreen, holding two callbacks.
 */
public final class FlaggedContentWrapper implements p {
    public final Modifier modifier;
    public final int label;
    public final boolean enabled;
    public final a_2 onClick;
    public final a_2 onLongClick;
    public final int changed;

    public FlaggedContentWrapper(Modifier modifier, int i, boolean z, a_2 function0, a_2 function02, int i2) {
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
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Arguments follow the field order; bit 0 forces the replayed call to run.
        NorsavexOnboardingScreenKt.NorsavexOnboardingScreen(modifier, label, enabled, onClick, onLongClick, composer, updateChangedFlags);
        return b0_2.a;
    }
}
