/*
 * Draws a fixed row of ten large digits, centered in a box at least 60 dp tall. Each digit is its
 * own Text in the Inter font, using the display font size from the app dimensions and the theme's
 * primary text color. Both the box and the row animate changes in their size.
 */
package composables.texts

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.dimens.LocalDimensions
import rge.tech.usuarios.R
import theme2.LocalThemeColors

class PhoneNumberTextFieldLambda {
  @Composable
  operator fun invoke(inputText: String, isFocused: Boolean) {
    // The 60 dp minimum keeps the box height steady even when the digits measure shorter, and
    // content stays centered within it.
    Box(
      modifier = Modifier
        .heightIn(min = (60).dp)
        .animateContentSize(),
      contentAlignment = androidx.compose.ui.Alignment.Center
    ) {
      // For number 0, takeIf yields null and the elvis gives 6, while 1 through 9 print as
      // themselves, so the row reads 6123456789.
      Row(
        modifier = Modifier
          .animateContentSize(),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start,
        verticalAlignment = androidx.compose.ui.Alignment.Top
      ) {
        // Ten digits, the first one shown as 6
        (0..9).forEach {number ->
          Text(
            text = (number.takeIf { it != 0 } ?: 6).toString(),
            fontSize = LocalDimensions.current.fontSizes.display,
            lineHeight = 27.sp,
            fontWeight = FontWeight.W500,
            fontFamily = FontFamily(Font(R.font.inter)),
            color =  LocalThemeColors.current.textPrimary,
            maxLines = 1,
          )
        }
      }
    }
  }
}
