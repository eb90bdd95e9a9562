/*
 * Builds what AnimatedContent draws above the dot for each onboarding state: a full-width column,
 * top-aligned and centred horizontally, whose padding and header both depend on the state. Padding
 * and header come from two separate when expressions over the same state. A state can therefore
 * get a header yet no padding when it appears only in the second one. A state named in neither
 * gets a column with no header.
 */
package app.connect.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.animation2.DotOnboardingState
import app.ui.dimens.LocalDimensions
import language.stringResourceLocale
import rge.tech.usuarios.R

/**
 * Typed as an AnimatedContentScope extension so it can be handed straight to AnimatedContent as
 * its content. During a transition AnimatedContent calls it for both the outgoing and the incoming
 * state, so each copy works out its padding and header from the state it was given.
 */
internal val aboveDotContent: @Composable AnimatedContentScope.(DotOnboardingState) -> Unit =
    { targetState ->

    val contentPadding = when (targetState) {
        DotOnboardingState.ConnectFailure -> LocalDimensions.current.section.padding
        DotOnboardingState.ConnectReady -> LocalDimensions.current.section.padding
        DotOnboardingState.ConnectBluetoothOff -> LocalDimensions.current.section.padding
        DotOnboardingState.ConnectNoDevicesFound -> LocalDimensions.current.section.padding
        DotOnboardingState.ConnectActivate -> LocalDimensions.current.section.padding
        DotOnboardingState.ConnectDotFailure -> LocalDimensions.current.section.padding
        DotOnboardingState.ConnectMultipleDevicesFound -> LocalDimensions.current.section.padding
        DotOnboardingState.ConnectBluetoothPermissions -> LocalDimensions.current.section.padding

        DotOnboardingState.PermissionAutomaticStartup -> LocalDimensions.current.section.padding

        DotOnboardingState.ReportReadyToGo -> LocalDimensions.current.section.padding
        DotOnboardingState.ReportSucceeded -> LocalDimensions.current.section.padding
        DotOnboardingState.ReportMain -> LocalDimensions.current.section.padding

        DotOnboardingState.WarnAndEvaluateSucceeded -> LocalDimensions.current.section.padding
        DotOnboardingState.WarnAndEvaluateDone -> LocalDimensions.current.section.padding
        DotOnboardingState.WarnAndEvaluateWarningPlaying -> LocalDimensions.current.section.padding

        DotOnboardingState.ConnectConnected -> LocalDimensions.current.section.padding

        DotOnboardingState.ConnectUpdate -> LocalDimensions.current.section.padding

        else -> 0.dp
        }

    Column(
          modifier = Modifier
            .fillMaxWidth()
            .padding(contentPadding),
          horizontalAlignment = Alignment.CenterHorizontally,
          verticalArrangement = Arrangement.Top
        ) {

      // Picks the header composable for each state. ConnectDotFailure and ConnectFirmwareFailure
      // share one title, and so do WarnAndEvaluateSucceeded and WarnAndEvaluateDone. States with
      // no branch hit else, which adds nothing to the column.
      when (targetState) {
          DotOnboardingState.ConnectMultipleDevicesFound -> DotTopTitle(stringResourceLocale(R.string.dot_onboarding_title_connect_multiple_devices_found))
          DotOnboardingState.ConnectFailure -> DotTopTitle(stringResourceLocale(R.string.dot_onboarding_title_connect_dot_failure))
          DotOnboardingState.ConnectBluetoothOff -> DotTopTitle(stringResourceLocale(R.string.dot_onboarding_title_connect_dot_failure_bluetooth_off))
          DotOnboardingState.ConnectBluetoothPermissions -> DotTopTitle(stringResourceLocale(R.string.dot_onboarding_title_connect_dot_failure_bluetooth_permissions))
          DotOnboardingState.ConnectNoDevicesFound -> DotTopTitle(stringResourceLocale(R.string.dot_onboarding_title_connect_dot_no_devices_found))
          DotOnboardingState.ConnectActivate -> DotTopTitle(stringResourceLocale(R.string.dot_onboarding_title_connect_dot_activate))
          DotOnboardingState.ConnectUpdate -> DotTopTitle(stringResourceLocale(R.string.dot_onboarding_title_connect_dot_update))
          DotOnboardingState.ConnectDotFailure, DotOnboardingState.ConnectFirmwareFailure -> DotTopTitle(stringResourceLocale(R.string.dot_onboarding_title_connect_dot_update_failure))
          // The title-and-message branches pass two string resources in title, then message,
          // order.
          DotOnboardingState.ConnectConnected -> DotTopTitleAndMessage(stringResourceLocale(R.string.dot_onboarding_title_connect_dot_connected), stringResourceLocale(R.string.dot_onboarding_message_connect_dot_connected))
          DotOnboardingState.ConnectReady -> DotTopTitleAndMessage(stringResourceLocale(R.string.dot_onboarding_title_connect_ready_to_go), stringResourceLocale(R.string.dot_onboarding_message_connect_ready_to_go))
          DotOnboardingState.PermissionAutomaticStartup -> DotTopTitleAndMessage(stringResourceLocale(R.string.dot_onboarding_title_permission_automatic_startup), stringResourceLocale(R.string.dot_onboarding_message_permission_automatic_startup))
          DotOnboardingState.WarnAndEvaluateWarningPlaying -> DotTopTitleWithImage(stringResourceLocale(R.string.dot_onboarding_title_warn_and_evaluate_warning_playing))
          DotOnboardingState.WarnAndEvaluateSucceeded, DotOnboardingState.WarnAndEvaluateDone -> DotTopTitleWithIcon(stringResourceLocale(R.string.dot_onboarding_title_warn_and_evaluate_success))
          // ReportMain is the only state that passes a message resource alone, without a title.
          DotOnboardingState.ReportMain -> DotTopMessage(stringResourceLocale(R.string.dot_onboarding_message_report_main))
          DotOnboardingState.ReportSucceeded -> DotTopTitleWithIcon(stringResourceLocale(R.string.dot_onboarding_title_report_success))
          DotOnboardingState.ReportReadyToGo -> DotTopTitleAndMessage(stringResourceLocale(R.string.dot_onboarding_title_report_ready_to_go), stringResourceLocale(R.string.dot_onboarding_message_report_ready_to_go))
          DotOnboardingState.WarnAndEvaluateEvaluating -> DotTopTitleWithImage(stringResourceLocale(R.string.dot_onboarding_title_warn_and_evaluate_warning_evaluate))
            else -> {}
        }
      }
}
