/*
 * Restart block that calls HeaderList again with the column scope, modifier, flag and text
 * captured at creation, letting Compose recompose that call alone.
 */
package app.onboarding.propurchase;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ColumnBooleanComposable implements Function2 {
    public final ColumnScope scope;
    public final Modifier modifier;
    public final Boolean flag;
    public final String text;
    /**
     * Changed flags from the original HeaderList call, reused when the call is restarted.
     */
    public final int changed;

    public ColumnBooleanComposable(ColumnScope columnScope, Modifier modifier, Boolean bool, String str, int i) {
        this.scope = columnScope;
        this.modifier = modifier;
        this.flag = bool;
        this.text = str;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Integer) $changed).intValue();
        // Setting the lowest bit, Compose's force flag, stops the restarted call from being
        // skipped; updateChangedFlags then adjusts the flags for the new invocation.
        OnboardingProPurchaseScreenKt.HeaderList(this.scope, this.modifier, this.flag, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
