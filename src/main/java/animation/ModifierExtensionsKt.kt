/*
 * Modifier extensions for animated placement, conditional chaining, theme-aware ripple clicks and
 * shimmer backgrounds. withOrientation and shimmerBackground build their modifier classes inside
 * composed, so each call site gets its own instance. rippleClickable converts the given color to
 * HSL and shifts its lightness by 0.3 based on the system theme before attaching a clickable with
 * that ripple.
 */
package animation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.core.graphics.ColorUtils

fun Modifier.withOrientation(
    orientation: Orientation? = null
) = composed { AnimatePlacementModifier(orientation).apply(this) }

@Composable
fun Modifier.conditional(
    condition: Boolean,
    content: @Composable Modifier.() -> Modifier
): Modifier {
    // content runs on a fresh Modifier rather than this, so its result is appended to the existing
    // chain; a false condition returns the chain unchanged.
    return if (condition) then(content(Modifier)) else this
}

fun Modifier.rippleClickable(
    color: Color,
    onClick: () -> Unit
) = composed {
    val isDark = isSystemInDarkTheme()
    // Darken the ripple in dark theme and lighten it otherwise, flipping direction when out of range
    val rippleColor =
        if (isDark) {
            // Packs the Compose color's float components into an ARGB int so ColorUtils can
            // convert it to HSL.
            android.graphics.Color.argb(color.alpha, color.red, color.green, color.blue)
                .let { c ->
                    floatArrayOf(0f, 0f, 0f)
                        .also { f -> ColorUtils.colorToHSL(c, f) }
                        .let { f ->
                            val lightness = f[2]
                            // Lightness 0.2 would go below 0, so it becomes 0.5; lightness 0.6
                            // becomes 0.3.
                            f[2] = if (lightness - 0.3f < 0f) lightness + 0.3f else lightness - 0.3f
                            Color(ColorUtils.HSLToColor(f))
                        }
                }
        }
        else {
            android.graphics.Color.argb(color.alpha, color.red, color.green, color.blue)
                .let { c ->
                    floatArrayOf(0f, 0f, 0f)
                        .also { f -> ColorUtils.colorToHSL(c, f) }
                        .let { f ->
                            val lightness = f[2]
                            // Lightness 0.8 would exceed 1, so it becomes 0.5; lightness 0.4
                            // becomes 0.7.
                            f[2] = if (lightness + 0.3f > 1f) lightness - 0.3f else lightness + 0.3f
                            Color(ColorUtils.HSLToColor(f))
                        }
                }
        }
    // Remembered so the same interaction source survives recomposition of this composed block.
    val interactionSource = remember { MutableInteractionSource() }
    then(
        clickable(
            interactionSource = interactionSource,
            indication = ripple(color = rippleColor),
            onClick = onClick
        )
    )
}

fun Modifier.shimmerBackground(
    shape: RoundedCornerShape,
    color: Color
) = composed { ShimmerBackgroundModifier(color, shape).apply(this) }
