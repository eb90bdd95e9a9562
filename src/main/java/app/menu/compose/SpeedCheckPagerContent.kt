/*
 * Returns the page lambda for a pager. Page 0 draws the speed-check trajectory header with pin and
 * sound settings taken from uiState. Page 1 draws the progress-report header for trafficPin. Any
 * other index draws nothing.
 */
package app.menu.compose

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import rge.tech.usuarios.R
import settings.warnings.SettingsSignalTrajectoryHeaderItem
import settings.warnings.SettingsSignalTrajectoryProgressReportHeaderItem
import settings.warnings.SettingsSmallSignalItem
import settings.warnings.SettingsTrajectoryItem
import settings.warnings.WarningsSettingsViewModel

/** Pager pages for the speed-check settings. */
@Composable
internal fun SpeedCheckPagerContent(
    avgSpeedEnabled: Boolean,
    uiState: WarningsSettingsViewModel.SpeedCheckWarningUIState,
    speedPin: SettingsSmallSignalItem,
    trafficPin: SettingsTrajectoryItem,
): @Composable PagerScope.(page: Int) -> Unit = { page ->
    when (page) {
        // With avgSpeedEnabled false, the header is always enabled. With it true, the header
        // follows uiState.isEnabled, so isEnabled false gives a disabled header. onShowPinChanged
        // ignores changes, so showPin only mirrors the state.
        0 -> SettingsSignalTrajectoryHeaderItem(
            modifier = Modifier,
            signal = speedPin,
            imageRes = R.drawable.ic_avg_speedcheck_pin,
            trajectoryImageRes = R.drawable.ic_traject_line_blue,
            enabled = if (avgSpeedEnabled) uiState.isEnabled else true,
            showPin = uiState.showPin,
            showSoundAtBeginning = uiState.showSoundAtBeginning,
            showSoundAtEnd = uiState.showSoundAtEnd,
            soundAtBeginning = uiState.soundAtBeginning,
            soundAtEnd = uiState.soundAtEnd,
            onShowPinChanged = { },
        )
        // This page takes no uiState fields, only the signal item and its two images.
        1 -> SettingsSignalTrajectoryProgressReportHeaderItem(
            modifier = Modifier,
            signal = trafficPin,
            imageRes = R.drawable.ic_traject_line_blue,
            pinImageRes = R.drawable.ic_speed_trap_pin,
        )
        else -> { }
    }
}
