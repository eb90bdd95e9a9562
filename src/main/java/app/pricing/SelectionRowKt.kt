/*
 * Shows a clickable, rounded-corner column whose border gradient can rotate. While enabled, an
 * endless linear transition sweeps 0 to 360 degrees every 20 seconds and writes the value into a
 * float state that the drawer reads when painting. When not enabled, the state stays at 180 and
 * both gradient colours are the same gray, so the border is flat.
 */
package app.pricing

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.dimens.LocalDimensions
import theme2.LocalFmxColors

/**
 * enabled defaults to isSelected, and paddingValues is read only as the default for
 * contentPadding.
 */
@Composable
fun AnimatedBorderRow(
    modifier: Modifier,
    onClick: () -> Unit,
    isSelected: Boolean = false,
    paddingValues: PaddingValues = PaddingValues(0.dp),
    enabled: Boolean = isSelected,
    contentPadding: PaddingValues = paddingValues,
    content: @Composable ColumnScope.() -> Unit
) {
    val animatedBorderTransitions = rememberInfiniteTransition(label = "selection row transitions")
    // Keyed on enabled, so toggling it starts a fresh state at 180°; for a 300×400 row that puts
    // the glow point at (-100, 200), clamped to (0, 200).
    val angle = remember(enabled) { mutableFloatStateOf(180f) }
    if (enabled) {
        angle.floatValue = animatedBorderTransitions.animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(
                animation = tween(20000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            ),
            label = "border rotation"
        ).value
    }

    val gradientColors = if (enabled) listOf(LocalFmxColors.current.colors.gray600, Color.White) else listOf(LocalFmxColors.current.colors.gray700, LocalFmxColors.current.colors.gray700)
    // After reversal White comes first, and since the drawer starts the gradient at the mirrored
    // point, White sits opposite the glow point.
    val gradientBorderColors = gradientColors.reversed()
    val cornerRadius = LocalDimensions.current.radii.container

    val interactionSource = remember { MutableInteractionSource() }

    // Clipping comes before clickable so the ripple stays inside the rounded shape, and drawing
    // comes before padding so the border follows the full bounds.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = Color.White),
                onClick = onClick
            )
            .drawWithContent(
                remember(angle, gradientBorderColors, cornerRadius) {
                    // Lists compare by content, so an equal colour list keeps the same drawer,
                    // while a new angle state after an enabled change builds a new one.
                    BorderGlowDrawer(
                        gradientBorderColors,
                        cornerRadius,
                        angle
                    )
                }
            )
            .padding(contentPadding)
            .animateContentSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        content()
    }
}
