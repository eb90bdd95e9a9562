/*
 * Wraps a label, an enabled flag and saved change flags so a later call can re-run
 * SubscriptionSelectionRowKt.costText with exactly those values.
 */
package app.pricing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class LabelLambda implements kotlin.jvm.functions.Function2 {
	public final boolean enabled;
	public final String label;
	public final int changed;

	public LabelLambda(int changed, String label, boolean enabled) {
		this.enabled = enabled;
		this.label = label;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object arg1, Object arg2) {
		Composer composer = (Composer) arg1;
		((Integer) arg2).intValue();

		// The incoming flag argument is ignored. The saved flags get bit 0 set before
		// updateChangedFlags; for example, 4 becomes 5.
		SubscriptionSelectionRowKt.costText(label, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
		return Unit.INSTANCE;
	}
}
