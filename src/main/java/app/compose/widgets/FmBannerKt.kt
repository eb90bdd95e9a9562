/*
 * Draws a promotional banner card: FMOneBanner resolves localized strings and an image resource
 * and passes them to HardwareBanner, which lays out a fixed-height gradient box. HardwareBanner
 * records its own size after layout and gives a third of that width to the caller's content slot
 * as a width modifier, so the image's width depends on an earlier layout pass. A column of title,
 * subtitle and button is drawn over that content, and both the box and the button call the same
 * onClick.
 */
package app.compose.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.units.pxToDp
import app.valsaza.ThemeValsaZa
import app.ui.composables.FilledButtonText
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.AppTheme
import app.ui.typography.TextSizes.subtitle as subtitleFontSize
import androidx.compose.ui.unit.times
import theme3.FMXTheme
import app.ui.compose3.roundedClip

@Composable
fun FMOneBanner(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val title = stringResourceLocale(R.string.fm_one)
    val subtitle = stringResourceLocale(R.string.fm_one_ad_text_start_app)
    val buttonText = stringResourceLocale(R.string.fm_one_ad_button_text)
    // The painter is captured by the content lambda below; the image has no content description,
    // so accessibility services only read the banner's text.
    val banner = painterResource(R.drawable.ic_fm_one_banner)

    HardwareBanner(
        modifier = modifier,
        title = title,
        subtitle = subtitle,
        buttonText = buttonText,
        onClick = onClick,
        content = { imageModifier ->
            Image(
                painter = banner,
                contentDescription = null,
                modifier = imageModifier
            )
        }
    )
}

/**
 * The content lambda runs in BoxScope, so it can align itself; the modifier it receives sets only
 * its width, and applying it is up to the content.
 */
@Composable
fun HardwareBanner(
    modifier: Modifier,
    onClick: () -> Unit,
    content: @Composable (BoxScope.(Modifier) -> Unit),
    title: String,
    subtitle: String,
    buttonText: String,
) {
    // Measured banner size; the content gets a third of its width
    var size by remember {
        // Starts at zero, so on the first frame the content gets zero width; the size reported by
        // onGloballyPositioned changes this state and triggers a recomposition with the measured
        // width.
        mutableStateOf(IntSize.Zero)
    }

    // The start colour is listed twice, which puts it at stops 0 and 0.5, so the first half of the
    // diagonal from the top-left corner is solid and only the second half blends to the end
    // colour.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(128.dp)
            .clickable(onClick = onClick)
            .roundedClip()
            .background(
                Brush.linearGradient(
                    colors = listOf(
                        AppTheme.colors.bannerGradient.start,
                        AppTheme.colors.bannerGradient.start,
                        AppTheme.colors.bannerGradient.end
                    ),
                    start = Offset.Zero,
                    end = Offset.Infinite
                )
            )
            .onGloballyPositioned { coordinates ->
                size = coordinates.size
            },
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = false
    ) {
        // The content is emitted before the column, so the text and button are drawn on top of it;
        // IntSize division is integer division, for example 1000 px gives 333 px before conversion
        // to dp.
        content(
            Modifier.width(size.div(3).width.pxToDp())
        )
        Column(
            modifier = Modifier
                .padding(AppTheme.dimensions.spacing.medium)
                .align(Alignment.CenterStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The line height works out to 21 × 1.25 = 26.25 sp through Int times TextUnit.
            Text(
                text = title,
                color = FMXTheme.colors.textPrimary,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 21 * 1.25.sp,
            )
            Text(
                modifier = Modifier.padding(top = ThemeValsaZa.getThemeFloat()),
                text = subtitle,
                color = FMXTheme.colors.textPrimary,
                fontWeight = FontWeight.W500,
                fontSize = subtitleFontSize(),
                lineHeight = 19.09.sp
            )
            Spacer(modifier = Modifier.height(12.dp))
            val buttonModifier = Modifier
                .width(180.dp)
                .semantics(
                    mergeDescendants = false
                ) {
                    this
                }

            // Shares onClick with the surrounding box, so a tap on the button or anywhere else on
            // the banner leads to the same action.
            FilledButtonText(
                modifier = buttonModifier,
                text = buttonText,
                role = ButtonRole.Primary,
                elevation = ButtonColors2.Standard,
                onClick = onClick
            )
        }
    }
}
