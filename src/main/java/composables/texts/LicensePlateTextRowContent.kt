/*
 * Draws the plate text as a centred row with one Text per character, uppercased and in the
 * scheme's text colour. The row therefore grows with the input and animates its size changes. With
 * empty text it places only a 4 dp wide spacer instead of characters. It redraws only when the
 * text or the caller's flags require it.
 */
package composables.texts

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.colors.LicensePlateColorScheme
import app.ui.dimens.LocalDimensions
import rge.tech.usuarios.R

class LicensePlateTextRowContent(val styles: LicensePlateColorScheme) : (String, Composer, Int) -> Unit {

	override fun invoke(text: String, composer: Composer, int: Int) {
		var dirty = int
		// When bits 1 to 2 are zero, composer.changed compares text: 4 means changed, 2 means the
		// same.
		if ((dirty and 6) == 0) {
			dirty = dirty or (if (composer.changed(text)) 4 else 2)
		}
		// Mask 0x13 is 1+2+16 and 18 is 2+16, so the body is skipped only when text is marked the
		// same and the force bit is clear.
		if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
			if (isTraceInProgress()) {
				traceEventStart(
					-702885973,
					dirty,
					-1,
					"com.example.design_lib.composables.texts.LicensePlateTextField.<anonymous>.<anonymous> (LicensePlateTextField.kt:120)",
				)
			}
			Box(contentAlignment = Alignment.Center) {
				Row(modifier = Modifier.wrapContentSize().animateContentSize()) {
					// Empty text means the loop below runs zero times, so this spacer alone gives
					// the row its 4 dp width.
					if (text.isEmpty()) {
						Spacer(
							modifier = Modifier
								.width(4.dp)
								.background(Color.Red),
						)
					}

					// Input "ab" yields two Texts, "A" and "B".
					for (i in text.indices) {
						val character = text.getOrNull(i)?.uppercaseChar()?.toString() ?: " "

						if (isTraceInProgress()) {
							traceEventStart(
								1387740929,
								6,
								-1,
								"com.example.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)",
							)
						}
						// Dimensions are read from the composition local once per character.
						val dimensions = LocalDimensions.current
						if (isTraceInProgress()) {
							traceEventEnd()
						}

						Text(
							text = character,
							color = styles.textColor,
							fontSize = dimensions.fontSizes.licensePlate,
							fontWeight = FontWeight.W700,
							fontFamily = FontFamily(Font(R.font.inter)),
							letterSpacing = 4.sp,
							maxLines = 1,
						)
					}
				}
			}
			if (isTraceInProgress()) {
				traceEventEnd()
			}
		} else {
			composer.skipToGroupEnd()
		}
	}
}
