/*
 * Builds row content for warning list items, selected by an integer variant: either the
 * road-closure icon at list-item size, or a small pro label with horizontal padding.
 */
package app.incident.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.dimens.LocalDimensions
import composables.texts.ProLabels.ProLabel
import composables.texts.TextFont
import rge.tech.usuarios.R

// Variant 0 shows the road closure icon, any other value shows the pro label.
internal fun WarningIconItem(variant: Int): @Composable RowScope.() -> Unit = {
    when (variant) {
        0 -> {
            val painter = painterResource(R.drawable.ic_road_closure)
            // Decorative image with no content description, sized like the other list-item icons.
            Image(painter = painter, contentDescription = null, modifier = Modifier.size(LocalDimensions.current.iconSizes.listItem))
        }
        else -> ProLabel(Modifier.padding(horizontal = LocalDimensions.current.spacing.labelHorizontal), TextFont.CustomFont(TextFont.CustomFont.FontSize.SmallFontSize))
    }
}
