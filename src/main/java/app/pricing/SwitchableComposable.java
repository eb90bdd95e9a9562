/*
 * Runs one of two composable bodies, chosen by the kind fixed at construction. Kind 0 draws a
 * subscription row with a fixed sample label and enabled set to true, then returns Unit. Any other
 * kind builds an all-zero WindowInsets inside a replace group and returns it. Callers of that
 * branch therefore get an insets value, not Unit.
 */
package app.pricing;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

public final class SwitchableComposable implements kotlin.jvm.functions.Function2 {
	public final int kind;

	public SwitchableComposable(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object arg1, Object arg2) {
		int kind = this.kind;
		Composer composer;
		Integer flagsChanged;
		int changed;

		switch (kind) {
			case 0: {
				composer = (Composer) arg1;
				flagsChanged = (Integer) arg2;
				changed = flagsChanged;
				// Only the kind 0 branch can skip. The other branch always recomputes its value.
				if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(-1726047251, changed, -1, "nl.talririx.pro.containers.ComposableSingletons$SubscriptionSelectionRowKt.lambda$-1726047251.<anonymous> (SubscriptionSelectionRow.kt:255)");
					}
					// The null modifier and fixed sample text make this a self-contained preview
					// row.
					SubscriptionSelectionRowKt.SubscriptionSelectionRowItem(null, "This is a #text#", true, composer, 432);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				} else {
					composer.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
			default: {
				composer = (Composer) arg1;
				flagsChanged = (Integer) arg2;
				changed = flagsChanged;
                // The key passed to startReplaceGroup matches the trace key. It must be paired
                // with endReplaceGroup before returning, or the composer's group stack would be
                // left open.
                composer.startReplaceGroup(-135143114);
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventStart(-135143114, changed, -1, "nl.talririx.fmx.fragments.dashboard.composables.smiley.picker.SmileyPickerBottomSheet.<anonymous> (SmileyPickerBottomSheet.kt:43)");
				}
				// Zero on all four sides means content placed with these insets gets no extra
				// padding.
				WindowInsets empty = WindowInsetsKt.WindowInsets(0, 0, 0, 0);
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventEnd();
				}
                composer.endReplaceGroup();
				return empty;
			}
		}
	}
}
