/*
 * Draws the settings navigation screen and its two Pro-gated rows. SettingsNavigationScreen wraps
 * the scrolling content in SettingsDorneDor, a banner that is hidden for Pro users. It sends
 * lifecycle events out through onLifecycleEvent and reports whether the list is scrolled through
 * onUserIsScrolling. SettingsNavigationContent draws the contacts and calendar rows from
 * NavigationUIState. A click on either row navigates to its NavItem for Pro users and calls
 * onProFeatureClicked for everyone else.
 */
@file:JvmName("SettingsNavigationKt")

package settings

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.composables3.styledTextItem
import app.ui.dimens.LocalDimensions
import app.compose.defaults.OnLifecycleEvent
import language.stringResourceLocale
import dorneDor.SheetAnimationConfig
import app.settings.navigation.NavItem
import dorneDor.SettingsDorneDor
import dorneDor.rememberSettingsDorneDorState
import app.ui.prostatus.rememberIsPro
import rge.tech.usuarios.R
import settings.SettingsNavigationViewModel.NavigationUIState

/**
 * Draws the contacts and calendar rows in one rounded column. The two rows take the Pro flag from
 * different places: contacts uses rememberIsPro, calendar uses the view model's uiState.
 */
@Composable
fun SettingsNavigationContent(
    modifier: Modifier,
    state: NavigationUIState,
    settingsNavigationViewModel: SettingsNavigationViewModel,
    onProFeatureClicked: () -> Unit,
    onScreenStateChanged: (NavItem) -> Unit
) {
    // The State itself is kept, not its value, so the click lambda reads the current Pro flag when
    // it is clicked, not the flag as it was at composition.
    val isProState: State<Boolean> = rememberIsPro()
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(LocalDimensions.current.corners.medium)),
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacing.small),
        horizontalAlignment = Alignment.Start
    ) {
        // The lambda is remembered so that it keeps the same identity across recompositions, and
        // it is rebuilt only when the Pro state or one of the callbacks changes.
        val contactPermissionGranted =
            remember(isProState, onScreenStateChanged, onProFeatureClicked) {
                {
                    if (isProState.value) onScreenStateChanged(NavItem.Advanced.Contacts.INSTANCE) else onProFeatureClicked()
                }
            }
        // The trailing text is empty for non-Pro users, because getContactLinkText returns "" when
        // Pro access is denied.
        styledTextItem(
            modifier = Modifier.fillMaxWidth(),
            titleModifier = Modifier.requiredWidth(95.dp),
            title = stringResourceLocale(id = R.string.contacts),
            trailingContent = { Text(text = state.contactLinkText) },
            leadingIcon = null,
            showProBadge = false,
            showDivider = false,
            onClick = contactPermissionGranted
        )
        // Pro is checked through settingsNavigationViewModel.uiState.value at click time, which
        // starts as false until the combined flow emits.
        val calendarClick = remember(onProFeatureClicked, onScreenStateChanged, settingsNavigationViewModel) {
            {
                if (settingsNavigationViewModel.uiState.value.isPro) {
                    onScreenStateChanged(NavItem.Advanced.Calendar2.INSTANCE)
                } else {
                    onProFeatureClicked()
                }
            }
        }
        styledTextItem(
            modifier = Modifier.fillMaxWidth(),
            titleModifier = Modifier.requiredWidth(85.dp),
            title = stringResourceLocale(id = R.string.calendar),
            trailingContent = { Text(text = state.calendarLinkState) },
            leadingIcon = null,
            showProBadge = false,
            showDivider = false,
            onClick = calendarClick
        )
    }
}

/**
 * Connects the view model, the scroll state, the lifecycle and the upsell banner, and hands the
 * content drawing to SettingsNavigationScreenContent.
 */
@Composable
fun SettingsNavigationScreen(
    modifier: Modifier = Modifier,
    viewModel: SettingsNavigationViewModel = hiltViewModel(),
    state: NavigationUIState,
    onLifecycleEvent: (Lifecycle.Event) -> Unit,
    onUserIsScrolling: (Boolean) -> Unit,
    onDorneDorClicked: () -> Unit,
    onScreenStateChanged: (NavItem) -> Unit
) {
    val context = LocalContext.current
    val scrollState: ScrollState = rememberScrollState()
    // This runs during composition, so the callback fires on each recomposition that reads
    // scrollState.value: true once the list has moved past its top (value > 0).
    onUserIsScrolling(scrollState.value > 0)
    // Holds 0×0 until the banner reports its measured size through onPositioned.
    val contentSize: MutableState<IntSize> = remember { mutableStateOf(IntSize(0, 0)) }
    val dorneDorState: State<SheetAnimationConfig> = rememberSettingsDorneDorState()
    // Turns the two-argument lifecycle callback into the one-argument form the caller expects,
    // dropping the LifecycleOwner.
    OnLifecycleEvent(
        remember(onLifecycleEvent) {
            { _: LifecycleOwner, event: Lifecycle.Event -> onLifecycleEvent(event) }
        }
    )
    // The Pro flag only decides whether the banner is hidden.
    val isPro: Boolean = rememberIsPro().value

    val bannerText = stringResourceLocale(R.string.settings_navigation_banner_text)
    val bannerCta = remember(onDorneDorClicked) { { onDorneDorClicked() } }
    // Remembered with no keys, so this one lambda writes into the same contentSize state for the
    // whole life of the composition.
    val onContentSize = remember { { size: IntSize -> contentSize.value = size } }
    // The content block passes the scroll state, the UI state, the view model, the callbacks, the
    // context and contentSize to SettingsNavigationScreenContent, then invokes the result with the
    // banner content's receiver.
    SettingsDorneDor(
        config = dorneDorState.value,
        onDorneDorClicked = bannerCta,
        onPositioned = onContentSize,
        hidden = isPro,
        scrollState = scrollState,
        bodyText = bannerText,
        content = {
            SettingsNavigationScreenContent(modifier, scrollState, state, viewModel, onDorneDorClicked, onScreenStateChanged, context, contentSize)(this)
        }
    )
}
