/*
 * Builds a five-page swipeable parking onboarding flow in Compose. ParkingOnboardingScreen holds
 * the pager state and hosts a HorizontalPager whose page lambda calls ParkingOnboardingPage with
 * the page index. Below the pager it draws a dot indicator, a swipe hint and an activate button
 * that only forwards to onActivateClicked. Each page looks up its image, title and description by
 * index from parallel arrays. The last page's description is parsed into an AnnotatedString with
 * bold and price-coloured spans around a price built from priceInCents.
 */
package app.parking.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.buttons.ButtonRole
import app.ui.buttons.ButtonColors2 as ActionButtonElevation
import app.ui.composables.FilledButtonText
import app.ui.dimens.LocalDimensions
import design.extensions.formatHashtagBold
import app.ui.compose3.titleFontSize
import app.ui.compose3.descriptionFontSize
import theme3.spacedByTheme
import app.ui.compose3.spacing
import language.stringResourceLocale
import theme2.LocalColors
import content.presentation.readThemeValue
import content.presentation.readValue
import app.ui.prostatus.rememberIsProPlus
import rge.tech.usuarios.R
import theme3.themeColors
import theme3.themeDimensions
import app.ui.compose3.captionFontSize
import theme3.FMXTheme

/**
 * Draws one onboarding page: an image in the top half and a centred title and description in the
 * bottom half, all picked by index. Only the fifth page uses showProPlus and priceInCents.
 */
@Composable
fun ParkingOnboardingPage(
    modifier: Modifier = Modifier,
    index: Int,
    showProPlus: Boolean,
    priceInCents: Int = 35
) {
    val context = LocalContext.current

    val rememberIsProPlus = rememberIsProPlus()

    // Throws IllegalArgumentException for any index outside 0..4, which matches the five entries
    // in each array below and the pager's page count of 5.
    require(index in 0..4)

    // drawables, titles and descriptions are parallel arrays, so entry n of each belongs to page n
    // and all three must keep the same length and order.
    val drawables: Array<Int> = arrayOf(
        R.drawable.parking_onboarding1,
        R.drawable.parking_onboarding2,
        R.drawable.parking_onboarding3,
        R.drawable.parking_onboarding4,
        R.drawable.parking_onboarding5
    )
    val titles: Array<Int> = arrayOf(
        R.string.parking_onboarding_title1,
        R.string.parking_onboarding_title2,
        R.string.parking_onboarding_title3,
        R.string.parking_onboarding_title4,
        R.string.parking_onboarding_title5
    )
    val descriptions: Array<Int> = arrayOf(
        R.string.parking_onboarding_desc1,
        R.string.parking_onboarding_desc2,
        R.string.parking_onboarding_desc3,
        R.string.parking_onboarding_desc4,
        if (showProPlus && rememberIsProPlus.value) {
            R.string.parking_onboarding_desc5_pro_plus
        } else {
            R.string.parking_onboarding_desc5
        }
    )

    // Pages 0 to 3 only need the shared hashtag-bold helper. The last page is parsed inline
    // because it also needs a coloured price span.
    val description = if (index != 4) {
        stringResource(descriptions[index]).formatHashtagBold()
    } else {
        val text = stringResource(descriptions[index])
        val priceColor = LocalColors.current.brand.primary.base
        // Swaps the literal five-dollar-sign placeholder for the price wrapped in single '$'
        // markers, for example 35 cents gives 35f / 100 = 0.35 and the text "$€0.35$". Float
        // formatting drops trailing zeros, so 150 cents yields "€1.5". If the string has no exact
        // placeholder, nothing is inserted.
        val formatted = text.replace("\$\$\$\$\$", "\$€${priceInCents.toFloat() / 100}\$")
        // '#' toggles a bold span, '$' toggles a bold span in the price colour
        val builder = AnnotatedString.Builder()
        // Each flag records whether its kind of span is open, so the next matching marker closes
        // it with pop() instead of pushing another style.
        var boldOpen = false
        var priceOpen = false
        // Marker characters are consumed and never appended, so neither '#' nor '$' can appear
        // literally in the shown text. "$€0.35$" therefore renders as "€0.35" in bold brand
        // colour.
        for (ch in formatted) {
            when (ch) {
                '#' -> if (!boldOpen) {
                    builder.pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                    boldOpen = true
                } else {
                    builder.pop()
                    boldOpen = false
                }
                '$' -> if (!priceOpen) {
                    builder.pushStyle(SpanStyle(color = priceColor, fontWeight = FontWeight.Bold))
                    priceOpen = true
                } else {
                    builder.pop()
                    priceOpen = false
                }
                else -> builder.append(ch)
            }
        }
        // This AnnotatedString becomes the value of the else branch, so description is an
        // AnnotatedString on every page.
        builder.toAnnotatedString()
    }

    // The image box and the text column both take weight 1f, which splits the page height evenly
    // between them.
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Bottom alignment keeps the image pressed against the text half regardless of its height,
        // with spacing below it.
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(bottom = spacing),
            contentAlignment = Alignment.BottomCenter
        ) {
            Image(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(id = drawables[index]),
                contentDescription = ""
            )
        }
        Column(
            Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title uses stringResourceLocale, while the description above uses
            // stringResource.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResourceLocale(titles[index]),
                fontSize = titleFontSize(),
                lineHeight = 41.6.sp,
                fontWeight = FontWeight.W800,
                fontFamily = FontFamily(Font(R.font.inter)),
                color = FMXTheme.colors.textPrimary,
                textAlign = TextAlign.Center
            )
            Text(
                modifier = Modifier
                    .padding(top = spacing)
                    .fillMaxWidth(),
                text = description,
                fontSize = descriptionFontSize(),
                lineHeight = 27.sp,
                fontWeight = FontWeight.W500,
                fontFamily = FontFamily(Font(R.font.inter)),
                color = FMXTheme.colors.textPrimary,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Full-screen onboarding layout: the pager takes all height left after the bottom controls. The
 * controls show page position, a swipe hint and the activate action.
 */
@Composable
fun ParkingOnboardingScreen(
    modifier: Modifier,
    onActivateClicked: () -> Unit,
    showProPlus: Boolean
) {
    // The page count of 5 must equal the range that ParkingOnboardingPage accepts. A larger count
    // would make its require throw on the extra pages.
    val pagerState = rememberPagerState { 5 }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(readThemeValue())
            .padding(horizontal = spacing),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {

        // The lambda's argument is the zero-based page index, passed straight through as the
        // page's index.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .weight(1f)
                .padding(top = spacing)
        ) {
            ParkingOnboardingPage(
                index = it,
                showProPlus = showProPlus
            )
        }

        Column(
            modifier = Modifier
                .padding(top = spacing)
                .padding(vertical = spacing),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                modifier = Modifier
                    .height(themeDimensions().heights.indicatorRow)
                    .animateContentSize(),
                horizontalArrangement = spacedByTheme(Arrangement),
                verticalAlignment = Alignment.Top,
            ) {
                // Draws one dot per page, recomposed as currentPage changes. The current page's
                // dot uses the primary text colour and the others use a theme colour at 20% alpha.
                repeat(pagerState.pageCount) { iteration ->

                    val color = if (pagerState.currentPage == iteration) {
                        LocalColors.current.content.text.primary
                    } else {
                        LocalColors.current.readValue().copy(alpha = 0.2f)
                    }

                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(color)
                            .size(LocalDimensions.current.sizes.extraSmall)
                            .animateContentSize(),
                    )
                }
            }
            Text(
                modifier = modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = FMXTheme.dimensions.spacing.medium),
                text = stringResourceLocale(R.string.swipe_for_more_info),
                fontSize = captionFontSize(),
                lineHeight = 24.sp,
                fontFamily = FontFamily(Font(R.font.inter)),
                color = themeColors().content.text.secondary,
                fontWeight = FontWeight.W500,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.size(themeDimensions().sizes.medium))
            // The button only invokes the supplied callback. It does not read or change the pager
            // state, so it fires the same way on every page.
            FilledButtonText(
                modifier = Modifier
                    .semantics {}
                    .align(Alignment.CenterHorizontally),
                text = stringResourceLocale(R.string.activate),
                colors = ButtonRole.ActionButtonColors,
                elevation = ActionButtonElevation.Default,
                onClick = onActivateClicked
            )
        }
    }
}
