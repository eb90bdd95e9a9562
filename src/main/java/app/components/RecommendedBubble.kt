/*
 * Shows a callout bubble with the localized "recommended" label, shifted by a pixel offset. The
 * outer Box fills the width and moves by offsetPx converted to dp. The inner Box sits at the top
 * centre and draws the theme tooltip background, with a 12 dp wide, 4 dp high triangle at the
 * bottom centre that points down toward the recommended item.
 */
@file:JvmName("RecommendedBubble")

package app.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.units.pxToDp
import app.callout.TriangleAlignment
import app.callout.TriangleShape
import app.callout.calloutBackground
import app.callout.rememberCallout
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.FMXTheme

@Composable
fun RecommendedBubble(offsetPx: Offset, modifier: Modifier) {
    val shape = FMXTheme.dimensions.shape.radius
    val callout = rememberCallout(
        shape = shape,
        triangleAlignment = TriangleAlignment.BottomCenter,
        triangleShape = TriangleShape.FullTriangle,
        triangleSize = 12.dp,
        triangleHeight = 4.dp,
    )

    // absoluteOffset ignores layout direction, so a positive x always moves the bubble right, even
    // in right-to-left locales.
    Box(modifier = modifier
        .fillMaxWidth()
        .absoluteOffset(offsetPx.x.pxToDp(), offsetPx.y.pxToDp())
    ) {
        // The bubble is centred horizontally in the full-width box before the offset moves it, so
        // an offset of zero places it at the top centre of the available width.
        Box(
            modifier = Modifier
                .calloutBackground(
                    callout = callout,
                    color = FMXTheme.colors.tooltip.background,
                )
                .align(Alignment.TopCenter)
        ) {
            Text(
                text = stringResourceLocale(R.string.recommended_common),
                modifier = Modifier.padding(
                    horizontal = FMXTheme.dimensions.spacing.horizontal,
                    vertical = FMXTheme.dimensions.spacing.vertical
                ),
                color = FMXTheme.colors.permissions.abstracts.low,
                style = FMXTheme.typography.bodySmall,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
