/*
 * Draws a regular-size filled button whose colours come from a ButtonStyle mapped to a ButtonRole.
 * A decorative icon from ButtonIcon is laid before the caller's label content in a vertically
 * centred row.
 */
package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.buttons.ButtonRole
import app.ui.buttons.ButtonSize
import app.ui.buttons.ButtonStyle
import app.ui.components.button.ButtonIcon
import app.ui.composables.FilledButton
import theme3.FMXTheme

/** A filled button with an icon before its label, in the colours of its style. */
@Composable
fun FmxButton(
    modifier: Modifier,
    icon: ButtonIcon,
    style: ButtonStyle,
    enabled: Boolean,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // Exhaustive over ButtonStyle, so a new style fails to compile until it gets a role. Primary
    // and Filled map to the same role and look the same.
    val role = when (style) {
        ButtonStyle.Secondary -> ButtonRole.Secondary
        ButtonStyle.Standard -> ButtonRole.Neutral
        ButtonStyle.Primary, ButtonStyle.Filled -> ButtonRole.Primary
    }
    FilledButton(modifier = modifier, role = role, size = ButtonSize.Regular, enabled = enabled, onClick = onClick) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // No content description: the icon is decorative and the label in content carries the
            // meaning. The end padding spaces it from the label.
            Icon(
                painter = painterResource(icon.drawable),
                contentDescription = null,
                modifier = Modifier.padding(end = FMXTheme.dimensions.spacing.small).size(FMXTheme.dimensions.icon.size),
            )
            content()
        }
    }
}
