/*
 * Draws eight fixed license-plate slots, each a Text holding the plate's uppercased character or a
 * space. Slots that hold a character are drawn transparent, while empty slots use the scheme's
 * text colour. The row therefore keeps an eight-slot width whatever the input length. Composer
 * flags are merged with change checks on plate and showInputCharacter before deciding whether to
 * redraw.
 */
package composables.texts

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.unit.sp
import app.ui.colors.LicensePlateColorScheme
import app.ui.dimens.LocalDimensions
import rge.tech.usuarios.R

class LicensePlateSlotsContent(val styles: LicensePlateColorScheme) : (String, Boolean, Composer, Int) -> Unit {

	override fun invoke(plate: String, showInputCharacter: Boolean, composer: Composer, int: Int) {
		var dirty = int
		// When bits 1 to 2 are zero the caller gave no state for plate, so composer.changed
		// decides: 4 means changed, 2 means the same.
		if ((int and 6) == 0) {
			dirty = dirty or (if (composer.changed(plate)) 4 else 2)
		}
		// The same check for showInputCharacter in bits 4 to 5: 32 means changed, 16 means the
		// same.
		if ((int and 0x30) == 0) {
			dirty = dirty or (if (composer.changed(showInputCharacter)) 32 else 16)
		}
		// Mask 0x93 is 1+2+16+128, and 146 is 2+16+128, so skipping needs the "same" marks 2 for
		// plate and 16 for showInputCharacter.
		if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
			if (isTraceInProgress()) {
				traceEventStart(
					-2078469243,
					dirty,
					-1,
					"com.example.design_lib.composables.texts.LicensePlateTextField.<anonymous>.<anonymous> (LicensePlateTextField.kt:84)",
				)
			}
			Box(contentAlignment = Alignment.Center) {
				Row(modifier = Modifier.wrapContentSize().animateContentSize()) {
					// Always eight slots, one per plate character
					for (i in 0..7) {
						// getOrNull returns null past the end, so plate "AB" leaves slots 2 to 7
						// null.
						val character = plate.getOrNull(i)?.uppercaseChar()

						val text = if (plate.length == i && showInputCharacter && plate.isEmpty()) {
							" "
						} else {
							// A missing character becomes a single space, so the slot still takes
							// a glyph's width.
							character?.toString() ?: " "
						}

						if (isTraceInProgress()) {
							traceEventStart(
								1387740929,
								6,
								-1,
								"com.example.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)",
							)
						}
						// Dimensions are read from the composition local for every slot.
						val dimensions = LocalDimensions.current
						if (isTraceInProgress()) {
							traceEventEnd()
						}

						// For plate "AB", slots 0 and 1 are transparent and slots 2 to 7 use
						// styles.textColor.
						Text(
							text = text,
							color = if (character != null) Color.Transparent else styles.textColor,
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
