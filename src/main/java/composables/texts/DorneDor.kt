/*
 * Builds two clickable promotional banners that report taps only through onClick and keep no state
 * of their own. DorneDor draws a gradient card whose height follows its width through a fixed
 * aspect ratio. It splits the body text into prefix, highlighted part and suffix before layout,
 * then rebuilds them as one annotated string with the first "PRO" in bold italic, beside a right
 * arrow. A faint oversized star image is drawn on top and clipped by the card shape.
 * ProDashboardBanner is a simpler rounded box with a label and a tinted arrow, colored from the
 * theme's bannerColors().
 */
package composables.texts

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.defaults.isPortrait
import app.ui.compose3.ThemeUtils
import theme3.FMXTheme
import theme3.BodyTextMetrics
import rge.tech.usuarios.R

@Composable
fun DorneDor(
    modifier: Modifier = Modifier,
    elevation: Dp = FMXTheme.dimensions.cardPadding.elevation,
    onClick: () -> Unit,
    bodyText: String,
    shape: Shape = RoundedCornerShape(FMXTheme.dimensions.corners.card),
) {
    val configuration = LocalConfiguration.current
    // The shadow uses this color at 0.75 alpha for both its ambient and spot light.
    val color = currentBannerColor()
    // Once the aspectRatio modifier below applies, height is width divided by this value.
    val aspectRatio = 4.714286f

    // Splits the text around "PRO" so that part can be styled separately
    val transformedList = if (bodyText.split("PRO").size > 1) {
        // For example, "Go PRO now" splits into ["Go ", " now"] and becomes ["Go ", "PRO", " now",
        // "PRO"]; the destructuring below reads only the first three entries, so the trailing
        // "PRO" never shows.
        val list = mutableListOf<String>()
        val split = bodyText.split("PRO")
        split.forEach {
            list.add(it)
            list.add("PRO")
        }
        list
    } else {
        // Without any "PRO" the split has one element; the two empty strings keep the three-way
        // destructuring valid and leave the styled span empty.
        listOf(bodyText, "", "")
    }
    val (prefixText, proText, suffixText) = transformedList

    Box(
        modifier = modifier
            .widthIn(max = if (isPortrait()) configuration.screenWidthDp.dp else configuration.screenHeightDp.dp)
            .shadow(
                elevation = elevation,
                shape = shape,
                clip = true,
                ambientColor = color.copy(0.75f),
                spotColor = color.copy(0.75f)
            )
            .clip(shape)
            .background(
                Brush.linearGradient(FMXTheme.colors.gradients.gradient.value)
            )
            .aspectRatio(aspectRatio)
            .clickable(onClick = onClick)
        ,
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterStart)
                .padding(start = ThemeUtils.spacing)
            ,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        )
        {
            // weight(1f) gives the text all the width the arrow does not use; past two lines it
            // ends in an ellipsis.
            Text(
                text = buildAnnotatedString {
                    append(prefixText)
                    withStyle(style = SpanStyle(fontWeight = FontWeight.W800, fontStyle = FontStyle.Italic)) {
                        append(proText)
                    }
                    append(suffixText)
                },
                modifier = Modifier
                    .weight(1f),
                color = dorneDorTextColor(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = FMXTheme.typography.bodyMedium
            )

            // The arrow keeps a required 11 dp width plus its padding, so the weighted text
            // shrinks instead of the icon.
            Image(
                modifier = Modifier
                    .padding(
                        start = BodyTextMetrics.bodyFontSize,
                        end = ThemeUtils.spacing
                    )
                    .requiredWidth(11.dp)
                ,
                contentDescription = ">",
                painter = painterResource(R.drawable.ic_arrow_right),
                colorFilter = ColorFilter.tint(color = FMXTheme.colors.icons.arrow.copy(alpha = 0.5f))
            )
        }

        // big pro star 0.1 alpha
        Image(
            modifier = Modifier
                .alpha(0.1f)
                .requiredHeight(173.dp)
                .offset(x = (-20).dp, y = 30.dp)
                         ,
            contentDescription = "",
            painter = painterResource(R.drawable.pro_star_05x),

        )
    }

}



@Composable
fun ProDashboardBanner(
    modifier: Modifier = Modifier,
    labelText: String,
    onClick: () -> Unit,
) {
    // bannerColors() is called once per color, and each value is read from what it returns in this
    // composition.
    val textColor: Color = FMXTheme.colors.bannerColors().text.value
    val backgroundColor: Color = FMXTheme.colors.bannerColors().background.value
    val iconBannerColor: Color = FMXTheme.colors.bannerColors().icon.value

    // clickable comes before background and padding, so taps register across the padded area as
    // well as on the label.
    Box(
        modifier = modifier
            .clickable(onClick = onClick)
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(10.dp)
            )
            .padding(
                horizontal = ThemeUtils.spacing,
                vertical = FMXTheme.dimensions.cardPadding.vertical
            )
        ,
        contentAlignment = Alignment.TopStart,
    ) {
        // The 10 dp gap sits between label and arrow; the Row wraps its content, so the pair stays
        // at the box's top start.
        Row(
            horizontalArrangement = Arrangement.spacedBy(
                space = 10.dp,
                alignment = Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            Text(
                text = labelText,
                color = textColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.W600,
            )

            Image(
                modifier = Modifier.height(12.dp),
                contentDescription = ">",
                painter = painterResource(id = R.drawable.ic_arrow_right),
                colorFilter = ColorFilter.tint(iconBannerColor),
            )
        }
    }
}
