/*
 * Builds a row-scoped composable lambda that shows a TextPayload's text. Padding, color and size
 * come from the theme, and the line height is fixed, for use in list item slots.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.model.TextPayload
import app.valsaza.ColorValsaZa
import app.valsaza.ThemeValsaZa
import app.theme.ContentColor

fun ListItemContent(
    payload: TextPayload,
): @Composable RowScope.() -> Unit = {
    androidx.compose.material3.Text(
        text = payload.text,
        modifier = Modifier.padding(top = ThemeValsaZa.getThemeFloat()),
        color = ColorValsaZa.getThemeColorValue(),
        fontSize = ContentColor.textSize(),
        fontWeight = FontWeight.W500,
        textAlign = TextAlign.Start,
        lineHeight = 19.36.sp,
    )
}
