/*
 * Draws a filled Compose button in several overloads that all funnel into the overload taking
 * explicit colors. The role-based overload turns a role and the enabled flag into container and
 * content colors. The two simplest overloads also pass a zero countdown. The core overload
 * animates both colors and can run a countdown of whole seconds, shading the button from the left
 * as time passes and handing the remaining time to its content. Size helpers pick the height,
 * padding and text style for each ButtonSize.
 */
@file:JvmName("FilledButtonKt")
package app.ui.composables

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.buttons.ButtonRole
import app.ui.buttons.ButtonSize
import theme2.LocalColors
import app.ui.dimens.LocalDimensions
import theme3.LocalTypography
import theme3.titleSmall
import kotlinx.coroutines.delay
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Passes a zero countdown, so no countdown runs and the shading overlay keeps zero width;
 * onCountdownFinished is left null.
 */
@Composable
fun FilledButton(
    modifier: Modifier,
    role: ButtonRole,
    size: ButtonSize,
    enabled: Boolean = true,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null,
    content: @Composable (BoxScope.() -> Unit)
) {
    FilledButton(
        modifier = modifier,
        role = role,
        size = size,
        enabled = enabled,
        countdown = Duration.ZERO,
        onClick = onClick,
        onLongClick = onLongClick,
    ) {
        // The content lambda receives the remaining Duration, which this overload drops.
        content()
    }
}

/**
 * When loading is true, only the content changes, from text to a spinner; clicks still follow
 * enabled alone, and long click is never offered.
 */
@Composable
fun FilledButton(
    modifier: Modifier = Modifier,
    text: String,
    role: ButtonRole,
    size: ButtonSize,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit,
) {
    FilledButton(
        modifier = modifier,
        role = role,
        size = size,
        enabled = enabled,
        countdown = Duration.ZERO,
        onClick = onClick,
        onLongClick = null,
    ) {
        if (loading) {
            CircularProgressIndicator()
        } else {
            Text(text)
        }
    }
}

/**
 * Colors fade to new values instead of jumping when they change. With a finite positive countdown,
 * the effect below ticks once per second by changing remaining. Each tick relaunches the effect,
 * moves the shade target forward and recomposes the content with the new remaining time.
 */
@Composable
fun FilledButton(
    modifier: Modifier,
    contentColor: Color,
    containerColor: Color,
    size: ButtonSize,
    enabled: Boolean = true,
    countdown: Duration = Duration.ZERO,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null,
    onCountdownFinished: (() -> Unit)? = null,
    content: @Composable (BoxScope.(Duration) -> Unit)
) {
    val animatedContainerColor by animateColorAsState(containerColor)
    val animatedContentColor by animateColorAsState(contentColor)

    val cornerPercent = LocalDimensions.current.corners.buttonPercent
    val cornerShape = RoundedCornerShape(cornerPercent)

    // remember has no key, so remaining is seeded from the first countdown only; a later countdown
    // restarts the effect but does not reset remaining.
    var remaining by remember { mutableStateOf(countdown) }
    val progress = remember { mutableFloatStateOf(0f) }

    // The 1055 ms linear tween runs just longer than the 1000 ms tick, so the shade keeps moving
    // between targets instead of pausing.
    val animatedProgress by animateFloatAsState(
        targetValue = progress.floatValue,
        animationSpec = tween(durationMillis = 1055, easing = LinearEasing),
        label = "progress"
    )

    // Counts the remaining time down once per second and reports when it has run out
    LaunchedEffect(remaining, countdown) {
        // An infinite countdown leaves the shade at zero and never calls onCountdownFinished.
        if (countdown.isInfinite()) return@LaunchedEffect
        // A zero or negative countdown reaches this branch on the first run, so
        // onCountdownFinished fires at once.
        if (remaining <= 0.seconds) {
            onCountdownFinished?.invoke()
            return@LaunchedEffect
        }
        // The target is the fraction of time that will have passed once this second ends. For a 3
        // s countdown it goes 1/3, 2/3, then 1.0 while remaining shows 3, 2, 1. Dividing one
        // Duration by another gives a Double.
        progress.floatValue = ((countdown - (remaining - 1.seconds)) / countdown).toFloat()
        delay(1000L)
        // Writing remaining changes an effect key, which cancels this run and launches the next
        // tick.
        remaining -= 1.seconds
    }

    // clip comes before background so the fill gets rounded corners. drawWithCache comes before
    // padding so the overlay spans the whole button rather than only the padded content area.
    Box(
        modifier = modifier
            .defaultMinSize(minWidth = 240.dp)
            .height(heightForSize(size))
            .clip(cornerShape)
            .background(animatedContainerColor)
            .combinedClickable(
                enabled = enabled,
                onLongClick = onLongClick,
                onClick = { onClick() }
            )
            .drawWithCache {
                // RoundedCornerShape with a percent measures from the shorter side, so this radius
                // matches the clip. For example, 50 percent on a 60 dp high button gives 30 dp.
                val radius = CornerRadius(this.size.minDimension * cornerPercent / 100f)
                // animatedProgress is read during drawing, so each animation frame redraws only
                // the overlay. A 20 percent black rectangle covers width × progress from the left
                // edge.
                onDrawWithContent {
                    drawContent()
                    // Covers the part of the button the countdown has already passed
                    drawRoundRect(
                        color = Color.Black.copy(alpha = 0.2f),
                        size = Size(this.size.width * animatedProgress, this.size.height),
                        cornerRadius = radius
                    )
                }
            }
            .padding(contentPaddingForSize(size)),
        contentAlignment = Alignment.Center
    ) {
        // Text and icons in content pick up the animated content color and the size's text style
        // without setting them.
        CompositionLocalProvider(
            LocalContentColor provides animatedContentColor,
            LocalTextStyle provides textStyleForSize(size)
        ) {
            content(remaining)
        }
    }
}

@Composable
fun FilledButton(
    modifier: Modifier = Modifier,
    role: ButtonRole,
    size: ButtonSize,
    enabled: Boolean = true,
    countdown: Duration,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null,
    onCountdownFinished: (() -> Unit)? = null,
    content: @Composable (BoxScope.(Duration) -> Unit)
) {
    // A disabled button ignores its role and uses the same neutral fill and disabled content
    // color.
    val containerColor = if (enabled) containerColorForState(role) else disabledContainerColorForState()
    val contentColor = if (enabled) contentColorForState(role) else disabledContentColorForState()
    FilledButton(
        modifier = modifier,
        contentColor = contentColor,
        containerColor = containerColor,
        size = size,
        enabled = enabled,
        countdown = countdown,
        onClick = onClick,
        onLongClick = onLongClick,
        onCountdownFinished = onCountdownFinished,
        content = content,
    )
}

/**
 * Any role not listed falls back to the brand primary fill; White is fixed and does not follow the
 * theme.
 */
@Composable
private fun containerColorForState(role: ButtonRole): Color {
    return when (role) {
        ButtonRole.Primary -> LocalColors.current.fill.brand.primary
        ButtonRole.PrimaryVariant -> LocalColors.current.fill.brand.variant
        ButtonRole.Secondary -> LocalColors.current.fill.accent.secondary
        ButtonRole.Tertiary -> LocalColors.current.fill.accent.tertiary
        ButtonRole.Success -> LocalColors.current.fill.accent.success
        ButtonRole.Error -> LocalColors.current.fill.accent.error
        ButtonRole.Warning -> LocalColors.current.fill.accent.warning
        ButtonRole.Info -> LocalColors.current.fill.accent.info
        ButtonRole.Highlight -> LocalColors.current.fill.accent.highlight
        ButtonRole.Neutral -> LocalColors.current.fill.neutral.primary
        ButtonRole.White -> Color.White
        else -> LocalColors.current.fill.brand.primary
    }
}

/**
 * Most roles put the neutral primary on-fill color on top. Warning, Info and Highlight use their
 * own accent on-fill colors, and White pairs with plain black.
 */
@Composable
private fun contentColorForState(role: ButtonRole): Color {
    return when (role) {
        ButtonRole.Primary -> LocalColors.current.onFill.neutral.primary
        ButtonRole.PrimaryVariant -> LocalColors.current.onFill.brand.primary
        ButtonRole.Secondary -> LocalColors.current.onFill.neutral.primary
        ButtonRole.Tertiary -> LocalColors.current.onFill.neutral.primary
        ButtonRole.Success -> LocalColors.current.onFill.neutral.primary
        ButtonRole.Error -> LocalColors.current.onFill.neutral.primary
        ButtonRole.Warning -> LocalColors.current.onFill.accent.warning
        ButtonRole.Info -> LocalColors.current.onFill.accent.info
        ButtonRole.Highlight -> LocalColors.current.onFill.accent.highlight
        ButtonRole.Neutral -> LocalColors.current.onFill.neutral.secondary
        ButtonRole.White -> Color.Black
        else -> LocalColors.current.onFill.neutral.primary
    }
}

@Composable
private fun disabledContainerColorForState(): Color {
    return LocalColors.current.fill.neutral.primary
}

@Composable
private fun disabledContentColorForState(): Color {
    return LocalColors.current.onFill.neutral.disabled
}

/**
 * Public so other code can match button heights. Large and Regular share 60 dp, and Small and
 * Compact share 40 dp.
 */
@Composable
fun heightForSize(size: ButtonSize): Dp {
    return when (size) {
        ButtonSize.ExtraLarge -> 80.dp
        ButtonSize.Large -> 60.dp
        ButtonSize.Regular -> 60.dp
        ButtonSize.Medium -> 48.dp
        ButtonSize.Small -> 40.dp
        ButtonSize.Compact -> 40.dp
    }
}

/**
 * Every branch returns the same vertical and horizontal spacing from LocalDimensions, so size does
 * not currently change the padding.
 */
@Composable
private fun contentPaddingForSize(size: ButtonSize): PaddingValues {
    return when (size) {
        ButtonSize.ExtraLarge -> PaddingValues(
            vertical = LocalDimensions.current.spacing.buttonVertical,
            horizontal = LocalDimensions.current.spacing.buttonHorizontal
        )
        ButtonSize.Large -> PaddingValues(
            vertical = LocalDimensions.current.spacing.buttonVertical,
            horizontal = LocalDimensions.current.spacing.buttonHorizontal
        )
        ButtonSize.Regular -> PaddingValues(
            vertical = LocalDimensions.current.spacing.buttonVertical,
            horizontal = LocalDimensions.current.spacing.buttonHorizontal
        )
        ButtonSize.Medium -> PaddingValues(
            vertical = LocalDimensions.current.spacing.buttonVertical,
            horizontal = LocalDimensions.current.spacing.buttonHorizontal
        )
        ButtonSize.Small, ButtonSize.Compact -> PaddingValues(
            vertical = LocalDimensions.current.spacing.buttonVertical,
            horizontal = LocalDimensions.current.spacing.buttonHorizontal
        )
    }
}

/**
 * Regular and Medium use titleSmall, which is called as a function on the typography rather than
 * read as a property like the other styles.
 */
@Composable
fun textStyleForSize(size: ButtonSize): TextStyle {
    return when (size) {
        ButtonSize.ExtraLarge -> LocalTypography.current.headlineMedium
        ButtonSize.Large -> LocalTypography.current.labelLarge
        ButtonSize.Regular -> titleSmall(LocalTypography.current)
        ButtonSize.Medium -> titleSmall(LocalTypography.current)
        ButtonSize.Small, ButtonSize.Compact -> LocalTypography.current.labelSmall
    }
}
