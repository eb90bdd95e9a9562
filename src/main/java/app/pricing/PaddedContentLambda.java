/*
 * Stores every argument of SelectionRowKt.AnimatedBorderRow: modifier, click handler, enabled
 * flag, padding and inner content. Invoking it with a composer calls that row again with the same
 * values. Only the composer argument is used; the change flags come from the stored field.
 */
package app.pricing;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class PaddedContentLambda implements kotlin.jvm.functions.Function2 {
	public final Modifier modifier;
	public final kotlin.jvm.functions.Function0 onClick;
	public final boolean enabled;
	public final PaddingValues contentPadding;
	public final kotlin.jvm.functions.Function2 content;
	public final int changed;

	public PaddedContentLambda(Modifier modifier, kotlin.jvm.functions.Function0 onClick, boolean enabled, PaddingValues contentPadding, kotlin.jvm.functions.Function2 content, int changed) {
		this.modifier = modifier;
		this.onClick = onClick;
		this.enabled = enabled;
		this.contentPadding = contentPadding;
		this.content = content;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object arg1, Object arg2) {
		Composer composer = (Composer) arg1;
		// changed | 1 turns on the low bit before updateChangedFlags adjusts the value. For
		// example, a stored 6 goes in as 7. The inner content lambda is passed through as it was
		// captured.
		SelectionRowKt.AnimatedBorderRow(modifier, onClick, enabled, contentPadding, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
		return Unit.INSTANCE;
	}
}
