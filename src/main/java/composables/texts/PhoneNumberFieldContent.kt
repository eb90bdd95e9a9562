/*
 * Shows the entered text as a row of single-character boxes, one for each of the first twelve
 * characters, centred in a container at least 60 dp tall. Any character past index 11 is not
 * drawn, and an empty string gives an empty row. Text colour and font size are read from
 * composition locals, so the row follows whatever theme and dimensions surround it.
 */
package composables.texts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.dimens.LocalDimensions
import content.presentation.readValue
import rge.tech.usuarios.R
import theme2.LocalFmxColors

class PhoneNumberFieldContent {
    @Composable
    operator fun invoke(inputText: String) {
        // The minimum height keeps the field at 60 dp even when inputText is empty and the row has
        // no children.
        Box(
            modifier = Modifier.heightIn(min = 60.dp),
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier.wrapContentSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // One box per entered character, at most 12
                (0..11).forEach { index ->
                    inputText.getOrNull(index)?.let { char ->
                        Box(
                            contentAlignment = Alignment.Center,
                        ) {
                            // Each Text holds exactly one character; for example, input "0612"
                            // yields four boxes showing 0, 6, 1 and 2 in order. The line height is
                            // fixed at 27 sp whatever font size the dimensions supply.
                            Text(
                                text = char.toString(),
                                color = LocalFmxColors.current.readValue(),
                                fontSize = LocalDimensions.current.getFmDimens().fontSizeMedium,
                                fontWeight = FontWeight.W500,
                                fontFamily = FontFamily(Font(R.font.inter)),
                                lineHeight = 27.sp,
                                maxLines = 1
                            )
                        }
                    }
                }
            }
        }
    }
}
