/*
 * Renders a landscape dialog title as one row, heading text through ScalingText and then an
 * optional decorative image from a drawable id, with gap size from LocalDimensions and text style
 * from LocalTypography's landscapeTitle.
 */
package ui.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.dimens.LocalDimensions
import composables.texts.ScalingText
import theme3.LocalTypography
import theme3.landscapeTitle

@Composable
fun LandscapeTitleIconRowAlt(
    title: String,
    iconResId: Int?
) {
    // The spacedBy gap sits only between children, so a null iconResId adds no space after the
    // title; both children are vertically centered.
    Row(
        horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacing.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Passed an 18.sp font size and a two-line limit; heading semantics let screen readers
        // jump to it as the title.
        ScalingText(
            modifier = Modifier.semantics { heading() },
            text = title,
            fontSize = 18.sp,
            maxLines = 2,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.landscapeTitle
        )

        // The icon is only shown when a resource is given
        if (iconResId != null) {
            // Kept out of the accessibility tree so only the title text is read.
            Image(
                painter = painterResource(iconResId),
                contentDescription = "",
                modifier = Modifier.semantics { hideFromAccessibility() }
            )
        }
    }
}
