/*
 * Row content that draws a RoundedCheckBox showing the given checked state and passes every toggle
 * to onCheckedChange. It keeps no state, so the caller must supply the new value on recomposition.
 */
package ui.listitem

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.RoundedCheckBox

internal class CheckableItemContent(
	private val checked: Boolean
	, private val onCheckedChange: (Boolean) -> Unit
) : @Composable (RowScope) -> Unit {

	@Composable
	override fun invoke(scope: RowScope) {
		RoundedCheckBox(
			Modifier
			, selected = checked
			, onChange = onCheckedChange
		)
	}

}
