/*
 * Draws a thin vertical bar, 2 dp wide and 22 dp tall, filled with the scheme's text colour. It
 * draws only when the composer's change flags require it and otherwise skips to the end of its
 * group.
 */
package composables.texts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.colors.LicensePlateColorScheme

class LicensePlateDividerContent(val styles: LicensePlateColorScheme) : (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, changed: Int) {
		// styles is a field, not a parameter, so only the incoming flags decide skipping here.
		if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
			if (isTraceInProgress()) {
				traceEventStart(
					-308747335,
					changed,
					-1,
					"com.example.design_lib.composables.texts.LicensePlateTextField.<anonymous>.<anonymous> (LicensePlateTextField.kt:110)",
				)
			}
			// background comes after the size modifiers, so it fills the whole 2 by 22 dp area.
			Spacer(
				modifier = Modifier
					.width(2.dp)
					.height(22.dp)
					.background(styles.textColor),
			)
			if (isTraceInProgress()) {
				traceEventEnd()
			}
		} else {
			composer.skipToGroupEnd()
		}
	}
}
