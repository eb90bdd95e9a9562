/*
 * Draws a full-screen onboarding upsell for Pro: a blurred radial-gradient background with a faint
 * star behind a column split into a header and a footer. OnboardingProPurchaseScreen emits
 * ProBackgroundBox first in the Scaffold content, then a Column whose children HeaderList and
 * Footer share its height by weight. The header shows three feature rows and, only when
 * showMonthly is false, a price line built from title, or a shimmering Loader while title is null.
 * The screen holds no state; both callbacks pass unchanged to the footer buttons.
 */
package app.onboarding.propurchase

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.composables.TextButton
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import app.components.ContinueButton
import app.compose.units.pxToDp
import app.ui.compose3.spacing
import animation.shimmerBackground
import app.core.coroutines.dpToPx
import rge.tech.usuarios.R
import language.stringResourceLocale
import app.compose.util.navigationBarColor
import composables.texts.ProLabels.ProIconLabel
import composables.texts.TextFont
import pro.ProType
import app.compose.units.toPx
import theme3.FMXTheme

@Composable
fun OnboardingProPurchaseScreen(
    modifier: Modifier = Modifier,
    onActivateProClicked: () -> Unit,
    onMaybeLaterClicked: () -> Unit,
    title: String? = null,
    showMonthly: Boolean? = null,
) {
    // Runs on every composition of this screen, and the gradient behind it fades out to black.
    navigationBarColor(color = Color.Black)

    // With navigationBars as contentWindowInsets, paddingValues carries the bar inset; only the
    // Column is padded, so the background still fills the area behind the bar.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        containerColor = FMXTheme.colors.background.screen.container,
        contentWindowInsets = WindowInsets.navigationBars,
        content = { paddingValues ->
            ProBackgroundBox()
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // HeaderList and Footer are ColumnScope extensions so their weight() calls work
                // here; weights 0.66 and 0.33 give the header two thirds and the footer one third
                // of the height left after padding.
                HeaderList(
                    showMonthly = showMonthly,
                    title = title,
                )

                Footer(
                    onActivateProClicked = onActivateProClicked,
                    onMaybeLaterClicked = onMaybeLaterClicked,
                )
            }
        },
    )
}

@Composable
fun ColumnScope.Footer(
    modifier: Modifier = Modifier,
    onActivateProClicked: () -> Unit,
    onMaybeLaterClicked: () -> Unit,
) {
    // Arrangement.spacedBy with Alignment.Bottom packs the buttons against the bottom of the
    // footer's third and keeps spacing() between them.
    Column(
        modifier = modifier
            .padding(bottom = FMXTheme.dimensions.spacing.small)
            .padding(horizontal = spacing())
            .weight(0.33f),
        verticalArrangement = Arrangement.spacedBy(spacing(), Alignment.Bottom),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(spacing(), Alignment.Bottom),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ContinueButton(
                onClick = onActivateProClicked,
                selectedSubscription = ProType.Pro,
                showLoading = true,
            )
            TextButton(
                role = ButtonRole.White,
                size = ButtonColors2.Large,
                enabled = true,
                onClick = onMaybeLaterClicked,
            ) {
                // The dismiss button only calls onMaybeLaterClicked; any navigation is left to the
                // caller.
                Text(text = stringResourceLocale(R.string.dlg_dismiss))
            }
        }
    }
}

@Composable
fun ColumnScope.HeaderList(
    modifier: Modifier = Modifier,
    showMonthly: Boolean? = null,
    title: String? = null,
) {
    // The weighted Box centres the feature column vertically in the upper two thirds, so a short
    // list floats mid-area rather than sticking to the top.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .weight(0.66f)
            .padding(horizontal = FMXTheme.dimensions.radius.medium),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = FMXTheme.dimensions.spacing.small),
            verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.items),
            horizontalAlignment = Alignment.Start,
        ) {
            ProIconLabel(
                size = TextFont.CustomFont.FontSize.LargeFontSize,
                color = FMXTheme.colors.textSecondary,
            )

            // Text defaults its style to LocalTextStyle, so all three feature rows render in
            // bodyLarge without passing a style to each.
            CompositionLocalProvider(
                LocalTextStyle provides FMXTheme.typography.bodyLarge,
            ) {
                ProFeatureRow(
                    text = stringResourceLocale(R.string.onboard_pro_upsell__empty_PRO_FEATURE_NAV),
                )
                ProFeatureRow(
                    text = stringResourceLocale(R.string.onboard_pro_upsell__empty_PRO_FEATURE_INCIDENT_NOTIFICATIONS),
                )
                ProFeatureRow(
                    text = stringResourceLocale(R.string.onboard_pro_upsell__empty_PRO_FEATURE_WEATHER_NOTIFICATIONS),
                )
            }

            // Only an explicit false shows the price area; null and true both skip it, and nothing
            // is drawn in its place.
            if (showMonthly == false) {
                // There must be a title price, otherwise it should show a loader
                if (title != null) {
                    // The heading semantics lets accessibility services treat the price line as a
                    // heading.
                    val mod = Modifier.semantics { heading() }
                    val perMonth = stringResourceLocale(R.string.per_month)
                    val titleStyle = FMXTheme.typography.titleLarge.copy(
                        color = FMXTheme.colors.textSecondary,
                    ).toSpanStyle()
                    val perMonthStyle = FMXTheme.typography.titleSmall.toSpanStyle()
                    // The string joins the two parts with a space: for a title "X" it reads "X" in
                    // titleLarge with the secondary text colour, a space, then the per-month text
                    // in the smaller titleSmall.
                    Text(
                        modifier = mod,
                        text = buildAnnotatedString {
                            withStyle(titleStyle) {
                                append(title)
                            }
                            append(" ")
                            withStyle(perMonthStyle) {
                                append(perMonth)
                            }
                        },
                    )
                } else {
                    Loader()
                }
            }
        }
    }
}

@Composable
fun ProBackgroundBox(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    // Brush.radialGradient takes its center and radius in pixels, so the screen's dp size is
    // converted first.
    val width = dpToPx(configuration.screenWidthDp, context)
    val height = dpToPx(configuration.screenHeightDp, context)
    // Colours are spread evenly from the center out to the radius, and beyond it the last one,
    // black, is repeated by the default clamp mode. Example: a 400 x 800 dp screen at density 2 is
    // 800 x 1600 px, giving center (128, 192) px and radius 1600 px.
    val brush = Brush.radialGradient(
        colors = listOf(
            Color(0xFFAE40F2),
            Color(0xFF4F19E9),
            FMXTheme.colors.background.screen.gradient,
            Color.Black.copy(alpha = 1f),
        ),
        center = Offset(x = width * 0.16f, y = height * 0.12f),
        radius = height,
    )

    Box(modifier = modifier.fillMaxSize()) {
        // The blur applies only to this wrapper and its gradient child; the star icon sits outside
        // it and stays sharp.
        Box(
            modifier = Modifier
                .blur(150.dp),
        ) {
            // fillMaxSize here makes the unsized blur wrapper grow to the full screen too, since a
            // Box wraps its child.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(brush = brush),
            )
        }

        val mod = Modifier
            .align(Alignment.Center)
        // The icon tint uses 5% of the primary icon colour's alpha, leaving a faint centred mark;
        // its contentDescription still exposes it to accessibility.
        Icon(
            painter = painterResource(id = R.drawable.pro_star_05x),
            contentDescription = "pro star",
            modifier = mod,
            tint = FMXTheme.colors.content.primary.icon.copy(0.05f),
        )
    }
}

@Composable
fun Loader(
    modifier: Modifier = Modifier,
) {
    // Both sides are measured in sp and converted back to dp, so the placeholder grows with the
    // font scale: at scale 1 it is about 128 x 21 dp.
    Box(
        modifier = modifier
            .size(
                width = pxToDp(16.sp.toPx()) * 8,
                height = pxToDp(21.sp.toPx()),
            )
            .shimmerBackground(
                shape = RoundedCornerShape(100F),
                color = LocalContentColor.current,
            )
            .semantics {
                // This fixed description gives tests and screen readers a way to find the
                // placeholder while the price is missing.
                contentDescription = "isLoading"
            },
    )
}

@Composable
fun ProFeatureRow(
    modifier: Modifier = Modifier,
    text: String,
) {
    // The check icon has a null contentDescription, so screen readers read only the feature text;
    // the text takes its style from the caller's LocalTextStyle.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.row),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_check),
            contentDescription = null,
            modifier = Modifier.size(FMXTheme.dimensions.iconSize.check),
        )
        Text(
            text = text,
        )
    }
}
