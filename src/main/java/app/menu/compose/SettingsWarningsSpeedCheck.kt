/*
 * Builds the average speed-check warnings screen. SettingsWarningsSpeedCheck collects the
 * view-model's speed-check state, reports scroll status and hands the state to
 * SettingsWarningSpeedCheckContent, with view-model method references as the change callbacks.
 * That function wraps SpeedCheckWarningContent in SettingsDorneDor and gives it a two-page pager
 * state and a coroutine scope. scrollToPage lets non-suspending code, such as click handlers,
 * start an animated page change in that scope.
 */
package app.menu.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import language.stringResourceLocale
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import dorneDor.SettingsDorneDor
import dorneDor.rememberSettingsDorneDorState
import app.ui.prostatus.rememberIsPro
import rge.tech.usuarios.R
import settings.warnings.WarningsSettingsViewModel

/**
 * When the caller gives no isPro, the default expression reads the remembered pro state during
 * this composition.
 */
@Composable
fun SettingsWarningSpeedCheckContent(
    modifier: Modifier,
    onSoundAtBeginningChanged: (Boolean) -> Unit,
    onSoundAtEndChanged: (Boolean) -> Unit,
    onShowSoundAtBeginningChanged: (soundSignal: AlertSignalTypes) -> Unit,
    onShowSoundAtEndChanged: (soundSignal: AlertSignalTypes) -> Unit,
    onAvgSpeedToggled: (Boolean) -> Unit,
    onWarnOnTooFastChanged: (Boolean) -> Unit,
    onClickDorneDor: () -> Unit,
    scrollState: ScrollState,
    onPlayTestSound: (Boolean, AlertSignalTypes) -> Unit,
    settings: WarningsSettingsViewModel.SpeedCheckWarningUIState,
    isPro: Boolean = rememberIsPro().value
) {
    val context = LocalContext.current

    val sheetState = rememberSettingsDorneDorState()
    // onPositioned stores a size of width 1 and the measured height here, and the value is passed
    // down as hotspotContentSize. Each new height therefore recomposes the readers.
    var hotspotContentSize by remember {
        mutableStateOf(IntSize.Zero)
    }
    // The page-count lambda returns 2, so the valid page indices are 0 and 1.
    val pagerState = rememberPagerState { 2 }
    // The scope is tied to this composition, so coroutines launched through it, for example by
    // scrollToPage, are cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    SettingsDorneDor(
        config = sheetState.value,
        onDorneDorClicked = onClickDorneDor,
        onPositioned = {
            hotspotContentSize = IntSize(1, it.height)
        },
        hidden = isPro,
        scrollState = scrollState,
        bodyText = stringResourceLocale(R.string.pro_banner_avg_speed_check_body_text)
    ) {
        // Pager state, scope and scroll state all come from this function, so page changes and
        // scrolling requested by the content act on the state created here.
        SpeedCheckWarningContent(
            modifier = modifier,
            hotspotContentSize = hotspotContentSize,
            scrollState = scrollState,
            settings = settings,
            isPro = isPro,
            coroutineScope = coroutineScope,
            pagerState = pagerState,
            onSoundAtBeginningChanged = onSoundAtBeginningChanged,
            onPlayTestSound = onPlayTestSound,
            onClickDorneDor = onClickDorneDor,
            context = context,
            onAvgSpeedToggled = onAvgSpeedToggled,
            onWarnOnTooFastChanged = onWarnOnTooFastChanged,
            onSoundAtEndChanged = onSoundAtEndChanged,
            onShowSoundAtBeginningChanged = onShowSoundAtBeginningChanged,
            onShowSoundAtEndChanged = onShowSoundAtEndChanged
        )
    }
}

/**
 * animateScrollToPage is a suspend function, so it is launched in the given scope. This function
 * returns at once, before the animation finishes.
 */
internal fun scrollToPage(
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
    page: Int
) {
    coroutineScope.launch {
        pagerState.animateScrollToPage(page)
    }
}

@Composable
fun SettingsWarningsSpeedCheck(
    modifier: Modifier = Modifier,
    onScrollChanged: (scrolled: Boolean) -> Unit,
    onDorneDorClicked: () -> Unit,
    onPlayTestSound: (Boolean, AlertSignalTypes) -> Unit,
    warningsSettingsViewModel: WarningsSettingsViewModel
) {
    val scrollState = rememberScrollState()
    warningsSettingsViewModel.settingsStateFlow.collectAsState().apply {
        // Each emission of speedCheckStateFlow recomposes this block and passes the new
        // SpeedCheckWarningUIState on as settings.
        val state = warningsSettingsViewModel.speedCheckStateFlow.collectAsState()
        // Reading scrollState.value here reports true once the list is scrolled past the top and
        // false at offset 0.
        onScrollChanged(scrollState.value > 0)
        // Each user change goes straight to the matching view-model method. isPro is not passed,
        // so the content function's default applies.
        SettingsWarningSpeedCheckContent(
            settings = state.value,
            modifier = modifier,
            scrollState = scrollState,
            onPlayTestSound = onPlayTestSound,
            onSoundAtBeginningChanged = warningsSettingsViewModel::onSoundAtBeginningChanged,
            onSoundAtEndChanged = warningsSettingsViewModel::onSoundAtEndChanged,
            onAvgSpeedToggled = warningsSettingsViewModel::toggleAvgSpeed,
            onWarnOnTooFastChanged = warningsSettingsViewModel::warnOnTooFast,
            onClickDorneDor = onDorneDorClicked,
            onShowSoundAtBeginningChanged = warningsSettingsViewModel::onShowSoundAtBeginningChanged,
            onShowSoundAtEndChanged = warningsSettingsViewModel::onShowSoundAtEndChanged
        )
    }
}
