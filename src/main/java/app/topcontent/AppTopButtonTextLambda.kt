/*
 * Builds a button label slot that shows the given text centered, taking its color and font size
 * from the current theme and dimension locals.
 */
package app.topcontent

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.dimens.LocalDimensions
import theme2.LocalFmxColors

/**
 * Returns a RowScope lambda, so it fits a button's content slot; weight 600 and 22sp line height
 * are fixed.
 */
private fun AppTopButtonTextLambda(t: String): @Composable RowScope.() -> Unit = {
  Text(
    text = t,
    color = LocalFmxColors.current.button.textColor,
    fontSize = LocalDimensions.current.fontSizes.button,
    fontWeight = FontWeight(600),
    textAlign = TextAlign.Center,
    lineHeight = 22.sp,
  )
}
