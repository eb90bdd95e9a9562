/*
 * Centered text composables with an optional icon or image heading. The title and message pieces
 * each read the theme's typography and colors from composition locals. The combined variants emit
 * their parts, with a small spacing-token gap between them, as separate siblings and no wrapping
 * layout, so the caller's container decides how they are arranged.
 */
package app.connect.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.dimens.LocalDimensions
import rge.tech.usuarios.R
import theme2.LocalFmxColors
import theme3.LocalTypography

@Composable
fun DotTopMessage(text: String) {
    val typography = LocalTypography.current
    val colors = LocalFmxColors.current
    Text(
        text = text,
        color = colors.text().primary().color(),
        textAlign = TextAlign.Center,
        style = typography.bodyLarge
    )
}

@Composable
fun DotTopTitle(text: String) {
    val typography = LocalTypography.current
    val colors = LocalFmxColors.current
    Text(
        text = text,
        color = colors.text().primary().color(),
        textAlign = TextAlign.Center,
        style = typography.titleLarge
    )
}

/**
 * Title, spacer and message are emitted as siblings without a Column, so they stack vertically
 * only if the caller places this inside a vertical layout.
 */
@Composable
fun DotTopTitleAndMessage(title:String, text: String) {
    val dimens = LocalDimensions.current
    DotTopTitle(title)
    Spacer(Modifier.height(dimens.spacing().small()))
    DotTopMessage(text)
}

@Composable
fun DotTopTitleWithIcon(text: String) {
    val dimens = LocalDimensions.current
    val colors = LocalFmxColors.current
    // The 48dp square is clipped with a 24dp corner radius, half its side, which makes it a
    // circle; the background uses the same shape so the fill matches the clip.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .width(48.dp)
            .height(48.dp)
            .clip(RoundedCornerShape(24.dp))
            .background(colors.surface().accent().value(), RoundedCornerShape(24.dp))
    ) {
        // FillWidth scales the drawable to 24dp wide and keeps its aspect ratio for the height;
        // the Box centers it in the circle.
        Image(
            painter = painterResource(R.drawable.ic_check),
            contentDescription = "image description",
            modifier = Modifier
                .width(24.dp),
            contentScale = ContentScale.FillWidth
        )
    }
    Spacer(Modifier.height(dimens.spacing().small()))
    DotTopTitle(text)
}

@Composable
fun DotTopTitleWithImage(text: String) {
    val dimens = LocalDimensions.current
    // Fit scales the drawable to fit inside the 48dp square while keeping its aspect ratio.
    Image(
        painter = painterResource(R.drawable.ic_speed_trap),
        contentDescription = "image description",
        modifier = Modifier
            .width(48.dp)
            .height(48.dp),
        contentScale = ContentScale.Fit
    )
    Spacer(Modifier.height(dimens.spacing().small()))
    DotTopTitle(text)
}
