/*
 * Captures a modifier, an int label, an enabled flag, a click callback and a change mask. On
 * invoke it reruns NorsavexOnboardingPage2 with the given Composer and the adjusted mask.
 */
package norsavex.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Restart lambda for NorsavexOnboardingPage2.
 */
public final class FlagContentWrapper implements Function2 {
    public final Modifier modifier;
    public final int label;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;

    public FlagContentWrapper(Modifier modifier, int i, boolean z, Function0 function0, int i2) {
        this.modifier = modifier;
        this.label = i;
        this.enabled = z;
        this.onClick = function0;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composition = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // The page takes onClick, then enabled, then label, so the fields are passed in a
        // different order from the one the constructor received them in.
        NorsavexOnboardingScreenKt.NorsavexOnboardingPage2(modifier, onClick, enabled, label, composition, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
