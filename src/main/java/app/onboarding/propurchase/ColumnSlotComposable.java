/*
 * Restart block that calls Footer again with the column scope, modifier and two actions captured
 * at creation, so Compose can recompose that footer without rerunning its parent.
 */
package app.onboarding.propurchase;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ColumnSlotComposable implements Function2 {
    public final ColumnScope scope;
    public final Modifier modifier;
    public final Function0 firstAction;
    public final Function0 secondAction;
    /**
     * Changed flags from the original Footer call, kept for the restart.
     */
    public final int changed;

    public ColumnSlotComposable(ColumnScope columnScope, Modifier modifier, Function0 function0, Function0 function02, int i) {
        this.scope = columnScope;
        this.modifier = modifier;
        this.firstAction = function0;
        this.secondAction = function02;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Integer) $changed).intValue();
        // The lowest bit, Compose's force flag, is set so the restarted call runs rather than
        // skips; updateChangedFlags rewrites the flags for this invocation.
        OnboardingProPurchaseScreenKt.Footer(this.scope, this.modifier, this.firstAction, this.secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
