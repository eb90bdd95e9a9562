/*
 * Restart block that calls ProBackgroundBox again with the modifier captured at creation, letting
 * Compose recompose that box alone.
 */
package app.onboarding.propurchase;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ModifierContentComposable implements Function2 {
    public final Modifier modifier;
    public final int changed;

    public ModifierContentComposable(Modifier modifier, int changed) {
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Integer) $changed).intValue();
        // The lowest bit, Compose's force flag, keeps the restarted call from being skipped.
        OnboardingProPurchaseScreenKt.ProBackgroundBox(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
