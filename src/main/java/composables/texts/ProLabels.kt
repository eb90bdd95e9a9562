/*
 * Draws small pro-tier badges for text rows. ProLabel is the entry point: it returns without
 * drawing when the formatter from CompositionLocals reports pro as disabled. Otherwise it picks
 * one of four icon badges by SurfaceContentType and passes down the font's size and a single tint.
 * Each icon badge takes its height from that size and its width from a fixed aspect ratio, so
 * badges scale with the font. GradientProLabel stands apart: it draws the text itself on a theme
 * gradient and makes no pro check.
 */
package composables.texts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import app.ui.composables3.CompositionLocals
import rge.tech.usuarios.R
import theme2.ColorResources
import theme3.FMXTheme

object ProLabels {

/** The pro label for the given font, as [ProLabel] draws it with its default content type. */
@Composable
operator fun invoke(modifier: Modifier = Modifier, textFont: TextFont.CustomFont) = ProLabel(modifier, textFont)

/**
 * Width is the height times 2.75, so a 16dp font height gives a badge 44dp wide.
 */
@JvmStatic @JvmName("DashLabel") @Composable
fun DashLabel(modifier: Modifier = Modifier, size: TextFont.CustomFont.FontSize, color: Color) {
    Icon(painter = painterResource(id = R.drawable.ic_badge_dash),
        contentDescription = "",
        modifier = modifier
            .height(size.height)
            .aspectRatio(2.75f),
        tint = color
    )
}

/**
 * The clip comes before the background, so the gradient is painted only inside the theme's rounded
 * label corners; the text is uppercased before display.
 */
@JvmStatic @Composable
fun GradientProLabel(modifier: Modifier, text: String) {
    Text(
        text = text.uppercase(),
        modifier = modifier
            .clip(RoundedCornerShape(FMXTheme.dimensions.cornerRadii().labelCorner()))
            .background(Brush.linearGradient(FMXTheme.colors.labels().gradient.value))
    )
}


/**
 * Uses the same 2.75 ratio as DashLabel, so both badges fill the same box for a given size.
 */
@JvmStatic @JvmName("ProIconLabel") @Composable
fun ProIconLabel(modifier: Modifier = Modifier, size: TextFont.CustomFont.FontSize, color: Color) {
    Icon(painter = painterResource(R.drawable.ic_pro_label),
        contentDescription = "",
        modifier = modifier
            .height(size.height)
            .aspectRatio(2.75f),
        tint = color
    )
}

/**
 * The default color is read from LocalFmxColors during composition, so callers get the theme's
 * label tint unless they pass one. The default content type draws the ProIconLabel badge.
 */
@JvmStatic @JvmName("ProLabel") @Composable
fun ProLabel(
    modifier: Modifier = Modifier,
    font: TextFont.CustomFont,
    contentType: SurfaceContentType = SurfaceContentType.SecondContentType.instance,
    color: Color = ColorResources.LocalFmxColors.current.labels().tint.value
) {

    // Nothing is drawn unless the current configuration allows pro labels
    if(!CompositionLocals.LocalFormatter.current.isProEnabled()) return

    // Each content type maps to exactly one badge, all sized from font.size and tinted with the
    // same color.
    when (contentType) {
        is SurfaceContentType.SecondContentType -> {
            ProIconLabel(modifier, font.size, color)
        }
        is SurfaceContentType.FirstContentType -> {
            DashLabel(modifier = modifier, size = font.size, color = color)
        }
        is SurfaceContentType.ThirdContentType -> {
            ProPlusLabel(modifier = modifier, size = font.size, color = color)
        }
        is SurfaceContentType.FourthContentType -> {
            StartLabel(modifier = modifier, size = font.size, color = color)
        }
    }
}


/**
 * This is the widest badge: at 5.875, a 16dp height gives 94dp of width.
 */
@JvmStatic @JvmName("ProPlusLabel") @Composable
fun ProPlusLabel(
    modifier: Modifier = Modifier,
    size: TextFont.CustomFont.FontSize,
    color: Color = ColorResources.LocalFmxColors.current.labels().tint.value
) {
    Icon(imageVector = ImageVector.vectorResource(id = R.drawable.ic_pro_plus_label),
        contentDescription = "",
        modifier = modifier
            .height(size.height)
            .aspectRatio(5.875f),
        tint = color)
}

/**
 * Unlike ProPlusLabel, modifier and color have no defaults, so every caller must pass both. Width
 * is 3.375 times the height.
 */
@JvmStatic @JvmName("StartLabel") @Composable
fun StartLabel(
    modifier: Modifier,
    size: TextFont.CustomFont.FontSize,
    color: Color
) {
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.ic_start_label),
        contentDescription = "",
        modifier = modifier
            .height(size.height)
            .aspectRatio(3.375f),
        tint = color
    )
}
}
