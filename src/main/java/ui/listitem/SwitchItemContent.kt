/*
 * Row content that draws a Material 3 switch at a fixed 51 by 32 dp using the theme's switch
 * colors. The switch holds no state: it shows checked as given and reports each toggle through
 * onCheckedChange.
 */
package ui.listitem

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import theme3.FMXTheme

internal class SwitchItemContent(
	private val onCheckedChange: (Boolean) -> Unit
	, private val enabled : Boolean
	, private val checked : Boolean
	, private val compact : Boolean
) : @Composable (RowScope) -> Unit {

	@Composable
	override fun invoke(scope: RowScope) {
		Switch(
			checked = checked
			, onCheckedChange = onCheckedChange
			, modifier = Modifier
				.size(
					width = 51.dp
					, height = 32.dp
				)
				.alpha(if(enabled) 1f else 0.2f)
			, enabled = enabled
			, colors = FMXTheme.switchColors
		)
	}

}
