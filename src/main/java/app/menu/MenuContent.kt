/*
 * Builds the menu screen from the states the caller passes in. Each State's value is read during
 * composition, so a change in any of them recomposes the menu. A fixed header sits above a
 * vertically scrolling column, and a shadow appears over the list once it is scrolled. Which
 * entries appear depends on the widget-context and feature-check values from CompositionLocals, on
 * the account and on the tier in menuType. Clicks become MenuAction values for onAction, except
 * support, rating and the signed-out hardware case, which act directly.
 */
package app.menu

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.menu.compose.WarningActionLambda
import app.menu3.AboutAppMenuItem
import app.menu3.AchievementsMenuItem
import app.menu3.BottomShadow
import app.menu3.DashMenuItem
import app.menu3.FeedbackAndSupportMenuItem
import app.menu3.FuelMenuItem
import app.menu3.HardwareMenuItem
import app.menu3.MenuHeaderContainer
import app.menu3.NorsavexMenuItem
import app.menu3.ParkingMenuItem
import app.menu3.PribeTraMenuItem
import app.menu3.RateAppMenuItem
import app.menu3.SolvotixMenuItem
import app.menu3.SpeedTrapMenuItem
import app.menu3.TalveRaMenuItem
import app.menu3.TrafficJamMenuItem
import app.settings5.CustomTabsHelper
import app.settings5.PreferenceKeys
import app.ui.compose3.roundedClip
import app.ui.composables3.CompositionLocals
import composables.texts.DorneDor
import composables.texts.SurfaceContentType
import language.stringResourceLocale
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.models.enums.HardwareStatus
import nl.talririx.models.data.account.UserAccountFM
import nl.talririx.parking.domain.model.Parking4411Session
import pro.ProType
import rge.tech.usuarios.R
import theme3.FMXTheme

/**
 * The menu: the account header, then a scrolling list of the Pro banner (start tier only), the
 * speed trap and traffic jam counts of [country], the DASH entry, the feature entries the build
 * and account enable, and feedback, rating and about. Every entry hands its [MenuAction] to
 * [onAction]; the hardware entry asks a signed-out user to sign in first ([notLoggedInDialog]).
 */
@Composable
fun MenuContent(
    viewModel: MenuViewModel,
    onAction: (MenuAction) -> Unit,
    userAccount: State<UserAccountFM?>,
    menuType: State<MenuItemState>,
    modifier: Modifier,
    country: State<Int?>,
    speedTrapCount: State<Int?>,
    trafficJamCount: State<Int?>,
    trafficJamColor: State<Int?>,
    context: Context,
    parkingSession: State<Parking4411Session?>,
    norsavexEnabled: State<Boolean?>,
    hardwareStatus: State<HardwareStatus?>,
    notLoggedInDialog: MutableState<Boolean>,
    canRate: State<Boolean?>,
) {
    // Only the subtype matters here. FourthContentType adds the banner at the top of the list, and
    // FirstContentType is one of the two conditions for the DASH entry.
    val surfaceContentType = CompositionLocals.LocalWidgetContext.current
    // This value answers the feature checks (DASH link, parking, Norsavex, device, TalveRa) that
    // gate entries below. An entry whose check is false is not composed at all.
    val features = CompositionLocals.LocalFormatter.current
    // An unknown country becomes 0. Both list entries and the speed trap click then work with that
    // code.
    val countryCode = country.value ?: 0
    // Read once here, so every entry and click lambda below sees the tier of this composition. A
    // tier change recomposes the menu and rebuilds them.
    val state = menuType.value
    val account = userAccount.value
    val cornerRadius = 26.6.dp
    // The low colour fills the whole rectangle before the clip, and the primary colour is drawn
    // only inside the rounded top corners, so the low colour shows in the two cut corners. The
    // caller's modifier goes to the scrolling column, not here.
    Column(
        modifier = Modifier
            .background(FMXTheme.colors.permissions.abstracts.low)
            .clip(RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius))
            .background(FMXTheme.colors.background.primary.color),
    ) {
        MenuHeaderContainer(Modifier.statusBarsPadding(), account, state) {
            // Uses the account captured at composition: signed in opens the profile, signed out
            // opens onboarding.
            onAction(if (account != null) MenuAction.OpenProfile else MenuAction.OpenOnboarding)
        }
        val scrollState = rememberScrollState(0)
        // derivedStateOf makes the shadow recompose only when the offset crosses zero, not on
        // every scrolled pixel.
        val isScrolled = remember { derivedStateOf { scrollState.value > 0 } }
        Box(Modifier.fillMaxSize()) {
            if (isScrolled.value) {
                // zIndex 2 keeps the shadow above the scrolling list, which is composed after it
                // in the same Box.
                BottomShadow(Modifier.zIndex(2.0f))
            }
            Column(
                modifier = modifier.verticalScroll(scrollState),
                verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.large),
            ) {
                if (surfaceContentType is SurfaceContentType.FourthContentType) {
                    DorneDor(
                        modifier = Modifier.padding(horizontal = FMXTheme.dimensions.spacing.medium),
                        onClick = { onAction(MenuAction.OnDorneDorClicked) },
                        bodyText = stringResourceLocale(R.string.profile_settings_pro_banner),
                    )
                }
                // The two list entries share a full-width column, without the horizontal padding
                // and rounded clip of the entry groups below.
                Column(Modifier.fillMaxWidth()) {
                    // the lists open for a fully supported country only (the first commit's handlers; the speed trap's is
                    // the left-out app/compose/defaults/ActionRunnable's last branch)
                    SpeedTrapMenuItem(speedTrapCount.value, countryCode) {
                        // Any other code, including 0 for an unknown country, makes this click do
                        // nothing.
                        if (UserCountries.fullySupportedValues().contains(countryCode)) onAction(MenuAction.OpenSpeedTrap(countryCode))
                    }
                    // The handler gets onAction and the country State itself, not the code read
                    // above.
                    TrafficJamMenuItem(trafficJamCount.value, trafficJamColor.value, countryCode, WarningActionLambda(2, onAction, country))
                }
                // Shared by the three entry groups, so each group appears as one padded, rounded
                // card whose items stack with no spacing.
                val entryModifier = Modifier.fillMaxWidth().padding(horizontal = FMXTheme.dimensions.spacing.medium).roundedClip()
                // Both the feature check and the FirstContentType context are needed; otherwise
                // the card is left out.
                if (features.isLinkDashEnabled() && surfaceContentType is SurfaceContentType.FirstContentType) {
                    Column(entryModifier) {
                        DashMenuItem { onAction(MenuAction.OpenDASH) }
                    }
                }
                Column(entryModifier) {
                    AchievementsMenuItem { onAction(MenuAction.OpenAchievements) }
                    if (features.isParkingEnabled()) {
                        // The session's start time is null when there is no session, and the item
                        // receives it as is.
                        ParkingMenuItem(account, viewModel.hasPaymentMethod, parkingSession.value?.timeStart?.time) { onAction(MenuAction.OpenParking) }
                    }
                    if (features.isNorsavexEnabled()) {
                        // A signed-out user counts as not enabled, because a null account gives
                        // false.
                        NorsavexMenuItem(account?.isNorsavexEnabled == true, norsavexEnabled.value) { onAction(MenuAction.OpenNorsavex) }
                    }
                    // Solvotix and PribeTra are Pro+ features: without Pro+ (or a DASH) the Pro+ purchase opens.
                    SolvotixMenuItem(state, SolvotixClickAction(onAction, viewModel, menuType))
                    if (features.isFmDeviceEnabled()) {
                        // The autostart preference is read on every composition. A null status
                        // falls back to HardwareStatus.DEFAULT.
                        HardwareMenuItem(PreferenceKeys.hudAutostartAndroidAuto.getBoolean(context), hardwareStatus.value ?: HardwareStatus.DEFAULT) {
                            // Unlike the header, this reads userAccount at click time. When signed
                            // out, it only raises the flag that the caller's dialog reads.
                            if (userAccount.value == null) notLoggedInDialog.value = true else onAction(MenuAction.OpenHardware)
                        }
                    }
                    if (features.isTalveRaEnabled()) {
                        TalveRaMenuItem(state) { onAction(MenuAction.OpenTripHistory) }
                    }
                    // Gets the menuType State itself, so the action can check the tier when
                    // clicked.
                    PribeTraMenuItem(PribeTraClickAction(onAction, menuType), state)
                    // Fuel is Pro (its row shows the Pro label to the start tier): as the fuel click of
                    // app/main/ui/MultiActionLambda (another version's), the Pro purchase opens for the start tier.
                    FuelMenuItem(context, {
                        // Traced: START gives OpenTelveMex(ProType.Pro, source fuel); PRO,
                        // PRO_PLUS and DASH give OpenFuel.
                        onAction(if (state != MenuItemState.START) MenuAction.OpenFuel else MenuAction.OpenTelveMex(ProType.Pro, "source" to "fuel"))
                    }, state)
                }
                Column(entryModifier) {
                    // Opens the support URL from resources in a custom tab, without going through
                    // onAction.
                    FeedbackAndSupportMenuItem(
                        { CustomTabsHelper.openCustomTab(context, null, android.net.Uri.parse(context.getString(R.string.url_support))) },
                        Modifier,
                    )
                    // A null answer hides the entry, just as false does.
                    if (canRate.value == true) {
                        // The cast requires an Activity context. Any other Context throws
                        // ClassCastException on click.
                        RateAppMenuItem({ viewModel.launchReview(context as Activity) }, Modifier)
                    }
                    AboutAppMenuItem({ onAction(MenuAction.OpenAbout) }, Modifier)
                }
                // Adds room after the last card, on top of the column's large spacing.
                Spacer(Modifier.height(FMXTheme.dimensions.spacing.medium))
            }
        }
    }
}
