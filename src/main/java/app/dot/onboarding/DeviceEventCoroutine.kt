/*
 * Waits for the BLE device info, then advances the onboarding view model: to the no-device-info
 * state when none arrives, to the update state when an eligible update exists, and otherwise with
 * null.
 */
package app.dot.onboarding

import nl.talririx.fmcore.data.enums.FMDeviceVersion
import app.animation2.DotOnboardingState

internal suspend fun DeviceEventCoroutine(viewModel: DotOnboardingViewModel) {
  val deviceInfo = viewModel.bleDeviceManager.waitForDeviceInfo()
  val nextState =
    when {
      deviceInfo == null -> DotOnboardingState.CONNECT_DOT_CONNECTED_NO_DEVICE_INFO
      else -> {
        val (updateToInstall, isEligible) =
          viewModel.bleDeviceUpdater.getLatestEligibleUpdate(FMDeviceVersion.DOT, deviceInfo)
        when {
          // Needs both a found update and the eligibility flag; a found update that is not
          // eligible falls through to null, just like having no update.
          updateToInstall != null && isEligible -> DotOnboardingState.CONNECT_DOT_UPDATE
          else -> null
        }
      }
    }
  viewModel.advanceState(nextState)
}
