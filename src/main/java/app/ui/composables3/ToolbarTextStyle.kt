/*
 * Holds the text styling used by CenteredToolbarWithDescription.
 */
package app.ui.composables3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Only the two colors can be set; every instance has the same font sizes and weights.
 */
class ToolbarTextStyle(
	val titleColor: Color = Color.Black,
	val descriptionColor: Color = Color.Gray
) {
	val titleFontSize: TextUnit = 20.sp
	val titleFontWeight: FontWeight = FontWeight.W700
	val descriptionFontSize: TextUnit = 16.sp
	val descriptionFontWeight: FontWeight = FontWeight.W500
}
