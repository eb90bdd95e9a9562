/*
 * Shows a line of coloured dialog text beside an optional icon that can be recoloured; both sit in
 * a vertically centred row separated by the icon gap from the current dimensions, and the caller
 * chooses the text colour and whether the icon is tinted.
 */
package ui.dialogs

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.ui.dimens.LocalDimensions
import theme3.LocalTypography

@Composable
fun DialogTintedRow(
    text: String,
    textColor: Color,
    @DrawableRes icon: Int?,
    tintColor: Color?
) {
    val dimensions = LocalDimensions.current
    Row(
        horizontalArrangement = Arrangement.spacedBy(dimensions.spacing.iconGap),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No maxLines is set, so long text keeps wrapping; centre alignment only shows once the
        // text spans several lines.
        Text(
            text = text,
            modifier = Modifier.semantics {
                contentDescription = "Roadpilot One of Two button"
            },
            style = LocalTypography.current.labelLarge,
            color = textColor,
            textAlign = TextAlign.Center,
        )
        icon?.let {
            // A null tintColor leaves the drawable in its own colours; otherwise ColorFilter.tint,
            // which defaults to SrcIn blending, paints every opaque pixel in tintColor.
            Image(
                painter = painterResource(it),
                contentDescription = "",
                modifier = Modifier.semantics {
                    contentDescription = "roadpilot dialog description"
                },
                colorFilter = if (tintColor != null) ColorFilter.tint(tintColor) else null
            )
        }
    }
}
