/*
 * Builds a two-page swipeable onboarding screen in Compose. A horizontal pager shows an intro page
 * and a pricing page, and a footer laid over its bottom edge draws page dots, a swipe hint and an
 * activate button. The outer composable owns the pager state and passes the price, the pro-plus
 * flag and the click callbacks down, but only the second page uses the price and the information
 * callback. Both pages collect the shared dark-theme flow to choose between day and night header
 * images.
 */
@file:JvmName("NorsavexOnboardingScreenKt")

package norsavex.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import app.ui.composables.FilledButtonText
import app.ui.compose3.ThemeUtils
import app.ui.prostatus.rememberIsPro
import app.ui.compose3.captionFontSize
import app.ui.compose3.titleFontSize
import language.stringResourceLocale
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow
import app.util3.Currency
import app.util3.PriceFormatter
import rge.tech.usuarios.R
import theme3.AppTheme
import theme3.FMXTheme
import theme3.spacedByTheme

/**
 * Hosts the pager and the footer together in one full-screen Box. priceCents and showProPlus only
 * affect the text of page 2, while onActivateClicked is wired to the footer button and so works
 * from either page.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun NorsavexOnboardingScreen(
    modifier: Modifier = Modifier,
    priceCents: Int,
    showProPlus: Boolean,
    onMoreInformationClicked: () -> Unit,
    onActivateClicked: () -> Unit,
) {
    // The count is fixed at 2 and must stay in step with the when below: page 0 maps to the intro
    // and every other index maps to page 2, so a larger count would repeat page 2.
    val pagerState = rememberPagerState(pageCount = { 2 })
    // Children of a Box are drawn in order, so the footer Column declared after the pager is
    // painted over the pages and pinned to the bottom by its own align.
    Box(Modifier.fillMaxSize().background(FMXTheme.colors.permissions.abstracts.low), contentAlignment = Alignment.TopStart) {

        // Overscroll effect is disabled for the pager
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            // Each page index is composed on demand as the user swipes.
            HorizontalPager(state = pagerState) { page ->
                when (page) {
                    0 -> NorsavexOnboardingPage1()
                    else -> NorsavexOnboardingPage2(
                        onMoreInformationClicked = onMoreInformationClicked,
                        showProPlus = showProPlus,
                        priceCents = priceCents
                    )
                }
            }
        }

        // The caller's modifier is applied to this footer column, not to the outer Box, and bottom
        // alignment is added to it here.
        Column(
            modifier.align(Alignment.BottomCenter).padding(top = ThemeUtils.getSpacing()).padding(bottom = AppTheme.dimensions.spacing.large),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Row(
                Modifier.height(AppTheme.dimensions.spacing.extraLarge).animateContentSize(),
                horizontalArrangement = spacedByTheme(Arrangement),
                verticalAlignment = Alignment.Top
            ) {
                // One dot is drawn per pager page. The dot matching currentPage uses the primary
                // foreground colour, and every other dot uses the indicator colour at 0.2 alpha;
                // the copy call binds only to that else branch. On the second page, for example,
                // dot 0 is faded and dot 1 is solid, and the dots swap when the pager settles.
                repeat(pagerState.pageCount) { iteration ->
                    val color =
                        if (pagerState.currentPage == iteration) AppTheme.colors.base.foreground.primary else AppTheme.colors.indicatorColor()
                            .copy(alpha = 0.2f)
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(color)
                            .size(AppTheme.dimensions.sizes.dot)
                            .animateContentSize()
                    )
                }
            }
            // The swipe hint and the button stay visible on both pages because they sit outside
            // the pager.
            val text = stringResourceLocale(R.string.swipe_for_more_info)
            androidx.compose.material3.Text(
                text = text,
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = FMXTheme.dimensions.spacing.medium),
                color = AppTheme.colors.base.foreground.secondary, fontSize = captionFontSize(), fontWeight = FontWeight.W500,
                fontFamily = FontFamily(Font(R.font.inter)), textAlign = TextAlign.Center, lineHeight = 24.sp,
            )

            // The Spacer's size sets the gap between the hint text and the activate button.
            Spacer(Modifier.size(AppTheme.dimensions.sizes.spacer))

            // The button calls onActivateClicked directly with no page check, so activation is
            // possible before the second page is seen.
            FilledButtonText(
                modifier = Modifier.semantics {}.align(Alignment.CenterHorizontally),
                text = stringResourceLocale(R.string.activate),
                colors = ButtonRole.ActionButtonColors,
                elevation = ButtonColors2.ActionButtonElevation,
                onClick = onActivateClicked
            )
        }
    }
}

/**
 * Intro page with a header image, a title and a description, stacked and centred horizontally.
 */
@Composable
fun NorsavexOnboardingPage1(modifier: Modifier = Modifier) {
    // Collecting the flow as state makes this page recompose when the theme flow emits. Only a
    // value equal to true selects the night image.
    val isDark = DarkThemeFlow.darkThemeFlow.collectAsState()
    Column(
        modifier.fillMaxSize().padding(horizontal = ThemeUtils.getSpacing()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(if (isDark.value == true) R.drawable.tol_onboaring_header_image_night else R.drawable.tol_onboaring_header_image),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth().padding(top = ThemeUtils.getSpacing())
        )

        // The title is looked up with stringResourceLocale, while the description below uses the
        // standard stringResource.
        val titleText = stringResourceLocale(R.string.tol)
        Text(
            text = titleText,
            modifier = Modifier.padding(top = FMXTheme.dimensions.radius.medium).fillMaxWidth(),
            color = FMXTheme.colors.textPrimary, fontSize = titleFontSize(), fontWeight = FontWeight.W800,
            fontFamily = FontFamily(Font(R.font.inter)), textAlign = TextAlign.Center, lineHeight = 41.6.sp,
        )

        Text(
            text = stringResource(R.string.norsavex_onboarding_page_1_desc),
            modifier = Modifier.padding(top = ThemeUtils.getSpacing()).fillMaxWidth(),
            color = FMXTheme.colors.textPrimary, textAlign = TextAlign.Center,
            style = AppTheme.typography.bodyLarge
        )
    }
}

/**
 * Pricing page. It shows either a pro-plus message or a price message, followed by a clickable
 * link row that calls onMoreInformationClicked.
 */
@Composable
fun NorsavexOnboardingPage2(
    modifier: Modifier = Modifier,
    onMoreInformationClicked: () -> Unit,
    showProPlus: Boolean,
    priceCents: Int
) {


    val context  = LocalContext.current
    val isDark = DarkThemeFlow.darkThemeFlow.collectAsState()
    // Reading isPro.value inside this composable ties the description choice to that state.
    val isPro = rememberIsPro()
    Column(
        modifier.fillMaxSize().padding(horizontal = ThemeUtils.getSpacing()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(if (isDark.value == true) R.drawable.tol_onboaring_header_image_2_night else R.drawable.tol_onboaring_header_image_2),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth().padding(top = ThemeUtils.getSpacing())
        )

        val titleText = stringResourceLocale(R.string.just_easy)
        Text(
            text = titleText,
            modifier = Modifier.padding(top = FMXTheme.dimensions.radius.medium).fillMaxWidth(),
            color = FMXTheme.colors.textPrimary, fontSize = titleFontSize(), fontWeight = FontWeight.W800,
            fontFamily = FontFamily(Font(R.font.inter)), textAlign = TextAlign.Center, lineHeight = 41.6.sp,
        )


        // The pro-plus text is shown only when isPro is true and the caller also passed
        // showProPlus. Any other combination falls through to the priced text.
        val description2 = if (isPro.value == true && showProPlus) {
            stringResource(R.string.norsavex_onboarding_page_2_desc_pro_plus)
        } else {
            // Cents are turned into a currency amount before formatting, so priceCents 499 becomes
            // 4.99. It is then formatted with the euro symbol and the argument 2, and the result
            // fills the placeholder of the description string.
            val amount = PriceFormatter.formatPrice(Currency.EUR.symbol, 2, priceCents.toDouble() / 100)
            stringResourceLocale(
                R.string.norsavex_onboarding_page_2_desc,
                amount
            )
        }

            // The same centred body style is used for both the pro-plus and the priced
            // description.
            Text(
                text = description2,
                modifier = Modifier.padding(top = ThemeUtils.getSpacing()).fillMaxWidth(),
                color = FMXTheme.colors.textPrimary, textAlign = TextAlign.Center,
                style = AppTheme.typography.bodyLarge
            )


        // The clickable modifier covers the whole Box, so a tap on the label, the icon or the
        // padding around them calls onMoreInformationClicked.
        Box(
            modifier = Modifier.padding(AppTheme.dimensions.spacing.small).clickable { onMoreInformationClicked() },
            contentAlignment = Alignment.TopStart,
        ) {
            // The Row takes this page's modifier parameter, and spacedBy with CenterHorizontally
            // centres the label and icon as a group.
            Row(
                modifier.padding(AppTheme.dimensions.spacing.extraLarge),
                Arrangement.spacedBy(FMXTheme.dimensions.spacing.medium, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {

                val text = stringResourceLocale(
                    R.string.check_how_it_works
                )
                // The label uses the icon tint colour, so the text and the link icon match.
                androidx.compose.material3.Text(
                    text = text,
                    color = FMXTheme.colors.iconTint,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.labelSmall
                )


                // The contentDescription of null marks the open-in-new icon as decorative, so
                // accessibility services skip it and read only the label text.
                val painterResource = androidx.compose.ui.res.painterResource(R.drawable.ic_open_in_new)
                val description = null
                androidx.compose.foundation.Image(
                    painter = painterResource,
                    contentDescription = description,
                )
            }
        }

    }
}
