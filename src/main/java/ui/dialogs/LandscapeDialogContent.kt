/*
 * Lays out a landscape dialog row in which the text comes first, then the optional icon. Spacing
 * uses the theme's item spacing, and both children are centered vertically. The caller chooses the
 * text color and the icon tint, and a missing icon resource leaves only the text in the row.
 */
package ui.dialogs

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
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import app.ui.dimens.Dimensions
import app.ui.dimens.LocalDimensions
import theme3.AppTypography
import theme3.LocalTypography

/** Landscape dialog content: title + optional icon on the trailing side. */
@Composable
private fun LandscapeDialogContent(
    text: String,
    textColor: Color,
    iconRes: Int?,
    iconTint: Color?,
) {
    // Read from the composition local, so the gap follows whatever Dimensions the surrounding
    // theme provides.
    val dimensions: Dimensions = LocalDimensions.current
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(dimensions.spacing.item),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            modifier =
                Modifier.semantics {
                    // The text node carries the primary-button-icon description, the same string
                    // PrimaryButtonIconSemantics sets, not the dialog title string.
                    contentDescription = "roadbuddy dialog primary button icon"
                },
            color = textColor,
            textAlign = TextAlign.Center,
            style = AppTypography.headlineMedium(LocalTypography.current),
        )
        // Skipped when iconRes is null. spacedBy only adds gaps between children, so no trailing
        // space is left after the text.
        iconRes?.let {
            // A null iconTint leaves colorFilter null, so the drawable keeps its own colors.
            // Otherwise the drawable is tinted with that single color.
            Image(
                painter = painterResource(id = it),
                contentDescription = "",
                modifier =
                    Modifier.semantics {
                        // The node gets its label from this semantics block, since the
                        // contentDescription argument above is empty.
                        contentDescription = "roadbuddy dialog icon"
                    },
                colorFilter = iconTint?.let { tint -> ColorFilter.tint(tint) },
            )
        }
    }
}
