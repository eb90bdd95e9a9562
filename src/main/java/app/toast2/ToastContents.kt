/*
 * Provides two toast bodies: one hands a text line to an overload that takes the color as a Long,
 * and the other lays an optional icon beside a title and an optional description.
 */
package app.toast2

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import theme3.FMXTheme

/** The toast's text line, drawn by [TextToastContent]'s body. */
@Composable
fun TextToastContent(text: String, textColor: Color) {
    // The body is rebuilt only when the text or color changes; the color's packed bits go in as a
    // Long.
    val body = remember(text, textColor) { TextToastContent(text, textColor.value.toLong()) }
    @Suppress("UNCHECKED_CAST")
    (body as @Composable () -> Unit)()
}

/** The item toast's icon, title and optional description (the icon left of the text column). */
@Composable
fun ItemToastContent(
    @DrawableRes iconRes: Int?,
    title: String,
    titleTextColor: Color,
    description: String?,
    descriptionTextColor: Color,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.small, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without an icon the text column stands alone, still centered as a group by the row's
        // arrangement.
        if (iconRes != null) {
            Image(painterResource(iconRes), null, Modifier.size(FMXTheme.dimensions.iconSizes.iconSize))
        }
        Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
            // The title takes the theme's bodyLarge size and the description the dimension text
            // size, both at weight 500.
            Text(title, color = titleTextColor, fontSize = FMXTheme.typography.bodyLarge.fontSize, fontWeight = FontWeight.W500)
            // A null description leaves only the title; an empty string still adds a line.
            if (description != null) {
                Text(description, color = descriptionTextColor, fontSize = FMXTheme.dimensions.textSizes.textSize, fontWeight = FontWeight.W500)
            }
        }
    }
}
