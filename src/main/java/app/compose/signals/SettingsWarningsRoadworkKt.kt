/*
 * Builds the roadwork warning settings screen by creating scroll, pager, size and coroutine state
 * and handing them, with the caller's callbacks, to RoadworkWarningBanner, shown as the content of
 * SettingsDorneDor. The wrapper and the content share one scroll state, and the size the wrapper
 * measures reaches the content through a shared state holder.
 */
@file:JvmName("SettingsWarningsRoadworkKt")

package app.compose.signals

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import app.ui.prostatus.rememberIsPro
import dorneDor.SettingsDorneDor
import dorneDor.rememberSettingsDorneDorState
import settings.warnings.WarningsSettingsViewModel

@Composable
public fun SettingsWarningsRoadwork(
    modifier: Modifier = Modifier,
    onScrolledChanged: (Boolean) -> Unit,
    onDorneDorClicked: () -> Unit,
    onToggleWarning: (TrajectoryWarningType, Boolean) -> Unit,
    onToggleSignalAtBeginning: (TrajectoryWarningType, Boolean) -> Unit,
    onToggleSignalAtEnd: (TrajectoryWarningType, Boolean) -> Unit,
    onPlayTestSound: (TrajectoryWarningType, Boolean) -> Unit,
    warningState: WarningsSettingsViewModel.TrajectoryWarningUIState,
    state: WarningsSettingsViewModel.WarningsSettingsUIState,
    isPro: Boolean = rememberIsPro().value,
) {
    // Starts at offset 0, so onScrolledChanged reports false until the user scrolls.
    val scrollState = rememberScrollState(0)
    val androidContext = LocalContext.current
    // Stays 0 by 0 until SettingsDorneDor first reports its size through onPositioned, and
    // survives recomposition.
    val size = remember { mutableStateOf(IntSize(0, 0)) }
    // Called during composition, which reads scrollState.value, so the caller may receive the same
    // flag several times in a row.
    onScrolledChanged(scrollState.value > 0)
    val bannerConfig = rememberSettingsDorneDorState()
    // Fixed at two pages and starts on the first, then passed to the content together with the
    // coroutine scope.
    val pagerState = rememberPagerState(initialPage = 0, initialPageOffsetFraction = 0f, pageCount = { 2 })
    val coroutineScope = rememberCoroutineScope()
    // hidden follows isPro, which defaults to the remembered pro status when the caller passes
    // none.
    SettingsDorneDor(
        config = bannerConfig.value,
        onDorneDorClicked = onDorneDorClicked,
        onPositioned = { newSize: IntSize -> size.value = newSize },
        hidden = isPro,
        scrollState = scrollState,
        content = { RoadworkWarningBanner(
            padding = modifier,
            scrollState = scrollState,
            isPro = isPro,
            warningState = warningState,
            coroutineScope = coroutineScope,
            pagerState = pagerState,
            onToggleWarning = onToggleWarning,
            onPlayTestSound = onPlayTestSound,
            onDorneDorClicked = onDorneDorClicked,
            androidContext = androidContext,
            onToggleSignalAtBeginning = onToggleSignalAtBeginning,
            onToggleSignalAtEnd = onToggleSignalAtEnd,
            size = size,
        ) },
    )
}
