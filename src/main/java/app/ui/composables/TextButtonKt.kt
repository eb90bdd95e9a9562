/*
 * Draws a clickable rounded box whose padding, height and text style depend on the size argument
 * and whose content color depends on the role. TextButton reads LocalDimensions, gets its color
 * from contentColorForRole, then passes color and text style down to its content through
 * composition locals. It must therefore run inside a composition that supplies LocalDimensions and
 * LocalAppColors.
 */
@file:JvmName("TextButtonKt")
package app.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import app.ui.dimens.LocalDimensions
import theme2.LocalAppColors

@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    role: ButtonRole,
    size: ButtonColors2,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    val dimens = LocalDimensions.current

    val shape = RoundedCornerShape(dimens.shapes.medium)


    // PaddingValues takes horizontal then vertical: Large and Medium get medium horizontal
    // spacing, every other size gets large, and vertical is small spacing in every case.
    val padding = when (size) {
        ButtonColors2.Large -> PaddingValues(dimens.spacing.medium, dimens.spacing.small)
        ButtonColors2.Medium -> PaddingValues(dimens.spacing.medium, dimens.spacing.small)
        ButtonColors2.Small -> PaddingValues(dimens.spacing.large, dimens.spacing.small)
        ButtonColors2.Compact -> PaddingValues(dimens.spacing.large, dimens.spacing.small)
        else -> PaddingValues(dimens.spacing.large, dimens.spacing.small)
    }

    // A disabled button keeps its role color at 0.2 alpha rather than using a separate palette
    // entry.
    val contentColor = if (enabled) {
        contentColorForRole(role)
    } else {
        contentColorForRole(role).copy(alpha = 0.2f)
    }

    // clip comes before clickable so the press indication stays inside the rounded shape. padding
    // comes after clickable so the padded area still responds to taps.
    Box(
        modifier = modifier
            .defaultMinSize(minWidth = 240.dp)
            .height(heightForSize(size.toButtonSize()))
            .clip(shape)
            .clickable(
                enabled = enabled,
                onClick = onClick
            )
            .padding(padding),
        contentAlignment = Alignment.Center
    ) {
        // Text inside content picks up this color and style without being passed them explicitly.
        CompositionLocalProvider(
            LocalContentColor provides contentColor,
            LocalTextStyle provides textStyleForSize(size.toButtonSize())
        ) {
            content()
        }
    }
}


@Composable
fun contentColorForRole(role: ButtonRole): Color {
    val palette = LocalAppColors.current.palette


    // Several roles share a color, e.g. Secondary and Tertiary both map to surface.primary.
    return when (role) {
        ButtonRole.Primary -> palette.brand.primary
        ButtonRole.ActionButtonColors -> palette.accent.primary
        ButtonRole.Secondary -> palette.surface.primary
        ButtonRole.Tertiary -> palette.surface.primary

        ButtonRole.Info -> palette.surface.pressed.value
        ButtonRole.Success -> palette.surface.hovered.value
        ButtonRole.Warning -> palette.surface.hovered.value
        ButtonRole.Danger -> palette.surface.focused.value
        ButtonRole.Selected -> palette.surface.focused.value
        ButtonRole.Disabled -> palette.brand.primary
        ButtonRole.Neutral -> palette.accent.secondary
        else -> palette.brand.primary
    }
}
