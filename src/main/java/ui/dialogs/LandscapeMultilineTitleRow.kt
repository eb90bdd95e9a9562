/*
 * Shows a landscape dialog title as a row of centered heading text followed, when a drawable id is
 * given, by a decorative image, with spacing taken from LocalDimensions and text style from
 * LocalTypography's landscapeTitleMultiline.
 */
package ui.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.ui.dimens.LocalDimensions
import theme3.LocalTypography
import theme3.landscapeTitleMultiline

@Composable
fun LandscapeMultilineTitleRow(
    title: String,
    iconResId: Int?
) {
    // Spacing only goes between children, so a null iconResId leaves no gap after the title.
    Row(
        horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacing.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Marked as a heading so screen readers treat it as the dialog's title.
        Text(
            text = title,
            modifier = Modifier.semantics { heading() },
            textAlign = TextAlign.Center,
            style = LocalTypography.current.landscapeTitleMultiline
        )

        // The icon is only shown when a resource is given
        if (iconResId != null) {
            // Hidden from accessibility so only the title is announced.
            Image(
                painter = painterResource(iconResId),
                contentDescription = "",
                modifier = Modifier.semantics { hideFromAccessibility() }
            )
        }
    }
}
