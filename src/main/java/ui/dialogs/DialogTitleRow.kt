/*
 * Builds a dialog title row: the title text, capped at two centre-aligned lines at 18sp, followed
 * by an optional drawable, both vertically centred and spaced by the icon gap from the current
 * dimensions.
 */
package ui.dialogs

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.dimens.LocalDimensions
import composables.texts.ScalingText
import theme3.LocalTypography

@Composable
fun DialogTitleRow(
    title: String,
    @DrawableRes icon: Int?
) {
    val dimensions = LocalDimensions.current
    Row(
        horizontalArrangement = Arrangement.spacedBy(dimensions.spacing.iconGap),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ScalingText(
            modifier = Modifier.semantics {
                // The description is a fixed string, so it stays the same whatever title is shown.
                contentDescription = "Roadpilot One of Two button"
            },
            text = title,
            style = LocalTypography.current.labelLarge,
            fontSize = 18.sp,
            maxLines = 2,
            textAlign = TextAlign.Center,
        )
        // The image is composed only for a non-null id; painterResource then loads that drawable,
        // so the id must name a drawable resource.
        icon?.let {
            Image(
                painter = painterResource(it),
                contentDescription = "",
                modifier = Modifier.semantics {
                    contentDescription = "roadpilot dialog description"
                }
            )
        }
    }
}
