/*
 * Lays out a dialog message and an optional icon side by side, vertically centred, with the gap
 * taken from the current dimensions; the text is limited to two centre-aligned lines, and the icon
 * appears only when a drawable id is passed.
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
fun DialogMessageRow(
    message: String,
    @DrawableRes icon: Int?
) {
    val dimensions = LocalDimensions.current
    Row(
        horizontalArrangement = Arrangement.spacedBy(dimensions.spacing.iconGap),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ScalingText(
            text = message,
            modifier = Modifier.semantics {
                // Attaches a fixed description to the text node, which stays the same whatever
                // message is shown.
                contentDescription = "Roadpilot One of Two button"
            },
            style = LocalTypography.current.labelLarge,
            fontSize = 18.sp,
            maxLines = 2,
            textAlign = TextAlign.Center,
        )
        // With a null icon the row holds only the text, and spacedBy adds no gap after it.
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
