/*
 * Replays NorsavexOnboardingPage1 with the stored modifier and the Composer supplied at invoke
 * time. The Integer argument is only cast-checked.
 */
package norsavex.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Restart lambda for NorsavexOnboardingPage1; only the modifier and the changed mask are captured.
 */
public final class ModifierContentWrapper implements Function2 {
    public final Modifier modifier;
    public final int flags;

    public ModifierContentWrapper(Modifier modifier, int i) {
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // flags acts as the caller's changed mask: bit 0 is set and updateChangedFlags normalises
        // it, so a stored 0 becomes 1 before normalisation.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        NorsavexOnboardingScreenKt.NorsavexOnboardingPage1(modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
