/*
 * Captures a modifier, label, enabled flag and change flags. Invoking it with a composer calls
 * SubscriptionSelectionRowKt.subscriptionSelectionRowItem again with those same values.
 */
package app.pricing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class LabelWithModifierLambda implements kotlin.jvm.functions.Function2 {

	public final Modifier modifier;
	public final String label;
	public final boolean enabled;
	public final int changed;

	public LabelWithModifierLambda(Modifier modifier, String label, boolean enabled, int changed) {
		this.modifier = modifier;
		this.label = label;
		this.enabled = enabled;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object arg1, Object arg2) {
		Composer composer = (Composer) arg1;
		// The second argument is never read. Only the saved changed value, with its low bit set
		// (for example 0 becomes 1), decides the flags passed on.
		SubscriptionSelectionRowKt.subscriptionSelectionRowItem(this.modifier, this.label, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
		return Unit.INSTANCE;
	}
}
