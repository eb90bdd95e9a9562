/*
 * Composables that draw road-sign style indicators: a hectometer marker, a rectangular text sign,
 * a round speed-limit sign, a no-limit sign, a suggested-speed sign and a traffic light. Each
 * function stands alone, with no shared state and no required call order. Colors come from
 * LocalFmxColors or FMXTheme. Sizes come from the passed RoadSignStyle or GaugeStyle, or from
 * theme dimensions.
 */
package app.ui.gauge

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.dimens.LocalDimensions
import composables.texts.ScalingText
import rge.tech.usuarios.R
import theme2.LocalFmxColors
import theme3.FMXTheme

/**
 * Draws nothing visible without a value but still takes up the placeholder width, so neighbouring
 * items keep their position. The caller's modifier is applied only to the card, not to that
 * spacer.
 */
@Composable
fun hectometerMarker(
    modifier: Modifier = Modifier,
    value: Float?,
    enabled: Boolean = true,
    style: RoadSignStyle = RoadSignStyle.Large(),
) {
    // also returns its non-null receiver, so the run branch after the elvis operator is reached
    // only when value is null.
    value?.also {
        Card(
            modifier = modifier,
            shape = style.roundedCornerShape,
            backgroundColor = LocalFmxColors.current.signs.hectometerMarkerBackground,
            elevation = 0.dp
        ) {
            HectometerMarkerContent(style, enabled, it)
        }
    } ?: run {
        // Without a value only the marker's width is reserved
        Spacer(modifier = Modifier.width(LocalDimensions.current.sizes.hectometerPlaceholder))
    }
}

/**
 * Draws a rounded card holding the title text, centred at the top of a column that carries the
 * caller's modifier.
 */
@Composable
fun roadSign(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    roadSignTitle: String,
    textColor: Color,
    borderColor: Color = Color.Transparent,
    style: RoadSignStyle = RoadSignStyle.Large(),
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // copy(1f) forces the background alpha to fully opaque, so a translucent color still
        // paints solid. The default transparent border still takes up the theme's sign border
        // width, just invisibly.
        Card(
            shape = style.roundedCornerShape,
            backgroundColor = backgroundColor.copy(1f),
            border = BorderStroke(LocalDimensions.current.borders.sign, borderColor),
            elevation = 0.dp
        ) {
            RoadSignText(style, textColor, roadSignTitle)
        }
    }
}

/**
 * Draws a circle whose size and ring width are read from the style as dp values, using the
 * speed-sign border color.
 */
@Composable
fun speedSign(
    modifier: Modifier = Modifier,
    speed: Int,
    style: GaugeStyle = GaugeStyle.CompactGaugeStyle.INSTANCE
) {
    Column(
        modifier = modifier
            .size(Dp(style.signSize))
            .clip(CircleShape)
            .background(FMXTheme.colors.permissions.abstracts.low)
            .border(
                Dp(style.borderWidth),
                FMXTheme.colors.signs.speedSignBorder,
                CircleShape
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Padding by the border width keeps the text inside the ring. A speed of 0 shows "?" and
        // any other value shows its digits, so 80 shows "80". The text is scaled between the
        // style's min and max font sizes to fit on one line.
        ScalingText(
            modifier = Modifier.padding(horizontal = Dp(style.borderWidth)),
            text = if (speed != 0) speed.toString() else "?",
            minTextSize = style.minFontSize,
            maxLines = 1,
            style = FMXTheme.colors.textPrimary,
            maxTextSize = style.maxFontSize,
            fontWeight = FontWeight.W700,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * The background and the border use the same color, so the ring merges into the fill and only the
 * no-limit icon stands out. Both parameters must be passed.
 */
@Composable fun speedSignNoLimit(
    modifier: Modifier,
    style: GaugeStyle
)  {
    Column(
        modifier = modifier
            .size(Dp(style.signSize))
            .clip(CircleShape)
            .background(LocalFmxColors.current.signs.noLimitSign)
            .border(
                Dp(style.borderWidth),
                LocalFmxColors.current.signs.noLimitSign,
                CircleShape),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally)
    {

        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_speed_no_limit),
            contentDescription = "",
            modifier = Modifier,
            contentScale = ContentScale.FillHeight
        )
    }
}

/**
 * A null modifier falls back to a plain Modifier. An outer accent-colored rounded box holds an
 * inner bordered frame, inset by the theme padding, that carries the speed.
 */
@Composable
fun suggestedSpeedSign(modifier: Modifier?, speed: Int) {
    Column(
        modifier = (modifier ?: Modifier)
            .size(FMXTheme.dimensions.sizes.suggestedSpeedSign)
            .clip(RoundedCornerShape(FMXTheme.dimensions.cornerRadii.suggestedSpeedSign))
            .background(FMXTheme.colors.palette.accent.primary),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val paddingBinoculars = FMXTheme.dimensions.paddings.suggestedSpeedSignInset
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingBinoculars)
                .border(
                    FMXTheme.dimensions.borders.sign,
                    FMXTheme.colors.textPrimary,
                    RoundedCornerShape(6.dp)
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The font size depends on the length of the printed number: 120 has 3 characters and
            // gets 26sp, while 90 or -5 have 2 and get 28sp.
            Text(
                text = speed.toString(),
                color = FMXTheme.colors.textPrimary,
                fontSize = if (speed.toString().length < 3) 28.sp else 26.sp,
                fontWeight = FontWeight.W700,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Shows the fixed traffic-light vector, scaled to the height the modifier allows, with an empty
 * content description.
 */
@Composable
fun trafficLight(modifier: Modifier = Modifier) {
    Image(
        imageVector = ImageVector.vectorResource(id = R.drawable.fmx_ic_traffic_light),
        contentDescription = "",
        modifier = modifier,
        contentScale = ContentScale.FillHeight
    )
}
