/*
 * Builds the scrollable Dash settings screen as a single Compose column holding an image, two
 * switches with explanatory text, a subscription row, and two grouped sections of tappable rows.
 * Switch and status state arrive as State holders and are read during composition, so a new value
 * recomposes the matching switch, description or parking label. Toggles go to the view model's
 * handlers instead of being stored here. Row taps call the open functions with the passed Context,
 * and the parking row uses an action built from the passed coroutine scope.
 */
package app.menu.dash

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose3.itemSpacing
import app.ui.compose3.ThemeUtils
import app.ui.compose3.descriptionFontSize
import app.ui.composables3.styledTextItem
import kotlinx.coroutines.CoroutineScope
import rge.tech.usuarios.R
import ui.listitem.HeaderItem
import ui.listitem.switchItemWithColors
import language.stringResourceLocale
import theme3.AppTypography
import theme3.FMXTheme
import app.ui.compose3.roundedClip
import theme3.spacedByTheme

/**
 * The caller owns the scroll state, the State holders and the scope. This function only reads them
 * and keeps nothing of its own across recompositions.
 */
@Composable
fun DashScreenContent(modifier: Modifier,
    scrollState: ScrollState,
    viewModel: DashViewModel,
    context: Context,
    allWarningsDisabled: State<Boolean>,
    autostartEnabled: State<Boolean>,
    coroutineScope: CoroutineScope,
    activationState: State<DashViewModel.DashState>
) {
    // Modifier order matters here. The background comes before padding, so the section colour
    // fills the full width. Padding comes before verticalScroll, so the horizontal inset stays
    // fixed while content scrolls. animateContentSize animates the height change when a
    // description text swaps.
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .background(FMXTheme.colors.palette().section().color())
                .padding(horizontal = ThemeUtils.getSpacing())
                .verticalScroll(scrollState)
                .animateContentSize(),
        horizontalAlignment = Alignment.Start) {
        // The image is centred on its own, even though the column aligns everything else to Start.
        Image(
            painter = painterResource(id = R.drawable.ic_dash_large),
            contentDescription = "",
            modifier =
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = FMXTheme.dimensions.radius.medium, bottom = ThemeUtils.getSpacing())
                    .width(162.dp),
            contentScale = ContentScale.Crop,
        )
        HeaderItem(text = stringResourceLocale(R.string.dash_app_settings))

        // The switch holds no checked state of its own. It shows allWarningsDisabled.value and
        // only flips when the toggle handler leads to a new value in that State.
        switchItemWithColors(
            modifier = Modifier.roundedClip(),
            label = stringResourceLocale(R.string.dash_disable_all_warnings),
            onToggle = viewModel::allWarningsToggled,
            checked = allWarningsDisabled.value,
        )

        // This text reads the same State as the switch above, so it always matches it: true
        // selects the "disabled" description. Its own animateContentSize smooths the height change
        // when the two texts differ in length.
        Text(
            text =
                stringResourceLocale(
                    if (allWarningsDisabled.value) {
                        R.string.dash_all_warnings_disabled_description
                    } else {
                        R.string.dash_all_warnings_enabled_description
                    }
                ),
            modifier =
                Modifier
                    .padding(vertical = FMXTheme.dimensions.spacing.medium)
                    .animateContentSize(),
            color = FMXTheme.colors.textSecondary,
            fontSize = descriptionFontSize(),
            fontWeight = FontWeight.W400,
            lineHeight = 21.sp,
        )

        // checked is the negation of autostartEnabled, so when autostartEnabled is true the switch
        // shows as off. The description below uses the same inversion, so change both together to
        // keep them consistent.
        switchItemWithColors(
            modifier = Modifier.roundedClip(),
            label = stringResourceLocale(R.string.dash_enable_autostart),
            onToggle = viewModel::autostartToggled,
            checked = !autostartEnabled.value,
        )

        Text(
            text =
                stringResourceLocale(
                    if (autostartEnabled.value) {
                        // Chosen when autostartEnabled is true, which matches the switch above
                        // being shown as unchecked.
                        R.string.dash_autostart_disabled_description
                    } else {
                        R.string.dash_autostart_enabled_description
                    }
                ),
            modifier =
                Modifier
                    .padding(vertical = FMXTheme.dimensions.spacing.medium)
                    .animateContentSize(),
            color = FMXTheme.colors.textSecondary,
            fontSize = descriptionFontSize(),
            fontWeight = FontWeight.W400,
            lineHeight = 21.sp,
        )

        HeaderItem(
            modifier = Modifier.padding(top = FMXTheme.dimensions.radius.medium),
            text = stringResourceLocale(R.string.dash_subscription),
        )
        // The click lambda captures the context passed into this function, so the subscription
        // screen is opened from the caller's Context.
        styledTextItem(
            modifier = Modifier.roundedClip(),
            title = stringResourceLocale(R.string.menu_talririx_dash),
            subtitleContent = dashSubtitleLambda,
            onClickCallback = { openDashSubscription(context) },
        )
        HeaderItem(
            modifier = Modifier.padding(top = FMXTheme.dimensions.radius.medium),
            text = stringResourceLocale(R.string.dash_also_on_dash),
        )
        // Placing these rows in one clipped Column gives them a shared rounded outline, with
        // itemSpacing gaps between the rows.
        Column(
            modifier = Modifier.roundedClip(),
            verticalArrangement = Arrangement.itemSpacing(),
            horizontalAlignment = Alignment.Start) {
            // This row's click handler is a LaunchInScopeAction built from the coroutine scope and
            // context, whereas the other rows pass plain lambdas.
            styledTextItem(
                title = stringResourceLocale(R.string.menu_parking),
                actionContent = {
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = spacedByTheme(Arrangement),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Reading activationState.value here ties this label to parkingActive.
                        // When true, the active text is shown in the status colour; when false,
                        // the activate prompt is shown in the action colour.
                        if (activationState.value.parkingActive) {
                            // fillMaxWidth combined with TextAlign.End pushes the label to the
                            // trailing edge. alignByBaseline lines it up by text baseline within
                            // the row.
                            Text(
                                text = stringResourceLocale(R.string.dash_active),
                                modifier =
                                    Modifier
                                        .padding(end = FMXTheme.dimensions.spacing.trailingText)
                                        .fillMaxWidth()
                                        .alignByBaseline(),
                                color = FMXTheme.colors.status.active,
                                textAlign = TextAlign.End,
                                style = AppTypography.titleMedium(FMXTheme.typography),
                            )
                        } else {
                            Text(
                                text = stringResourceLocale(R.string.dash_activate_now),
                                modifier =
                                    Modifier
                                        .padding(end = FMXTheme.dimensions.spacing.trailingText)
                                        .fillMaxWidth()
                                        .alignByBaseline(),
                                color = FMXTheme.colors.action.activate,
                                textAlign = TextAlign.End,
                                style = AppTypography.titleMedium(FMXTheme.typography),
                            )
                        }
                    }
                },
                onClickCallback = LaunchInScopeAction(coroutineScope, context),
            )
            // The State holder itself is passed to DashTextItem rather than its current value, so
            // the value is read inside DashTextItem when it composes.
            styledTextItem(
                title = stringResourceLocale(R.string.tripregistration),
                actionContent = { DashTextItem(activationState) },
                onClickCallback = { openDashTripRegistration(context) },
            )
        }
        // This header uses the sectionTop spacing, while the earlier headers use the medium radius
        // as their top padding.
        HeaderItem(
            modifier = Modifier.padding(top = FMXTheme.dimensions.spacing.sectionTop),
            text = stringResourceLocale(R.string.dash_other),
        )
        Column(
            modifier = Modifier.roundedClip(),
            verticalArrangement = Arrangement.itemSpacing(),
            horizontalAlignment = Alignment.Start) {
            // Each row in this group opens its own screen through the captured context.
            styledTextItem(
                title = stringResourceLocale(R.string.dash_onboarding),
                subtitleContent = dashEmptyLambda,
                onClickCallback = { openDashOnboarding(context) },
            )
            styledTextItem(
                title = stringResourceLocale(R.string.dash_faq),
                subtitleContent = dashErrorLambda,
                onClickCallback = { openDashFaq(context) },
            )
        }
        // The bottom spacer sits inside the scrolling column, so the last row does not end flush
        // with the screen bottom when scrolled to the end.
        Spacer(modifier = Modifier.height(FMXTheme.dimensions.screen.bottomPadding))
    }
}
