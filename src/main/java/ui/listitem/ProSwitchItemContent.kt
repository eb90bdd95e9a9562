/*
 * Draws a Pro label in the label font only when isPro is false, so Pro users see nothing in this
 * slot.
 */
package ui.listitem

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import composables.texts.ProLabels.ProLabel
import composables.texts.TextFont

internal class ProSwitchItemContent(private val isPro: Boolean) : @Composable (RowScope) -> Unit {

	@Composable
	override fun invoke(scope: RowScope) {
		if(!isPro) ProLabel(font = TextFont.Variant(TextFont.Variant.Kind.Label))
	}

}
