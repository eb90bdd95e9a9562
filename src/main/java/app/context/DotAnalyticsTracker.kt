/*
 * Turns DOT device menu actions and onboarding steps into ProfileEvent analytics events and hands
 * each one to the injected WorkScheduler through addItem. Onboarding sounds are first mapped to an
 * onboarding warning-test metric and then follow the same path as the other onboarding metrics.
 * Menu metrics are assembled with an AnalyticsEvent.Builder so that volume and LED brightness can
 * carry a value parameter. Onboarding metrics are built directly with no parameters. The class
 * holds no state besides the scheduler.
 */
package app.context

import analytics.events.AnalyticsEvent
import analytics.events.ProfileEvent
import app.animation2.DotOnboardingSound
import app.dot.metrics.DotMenuMetric
import app.dot.metrics.DotOnboardingMetric
import app.work.WorkScheduler
import javax.inject.Inject

class DotAnalyticsTracker @Inject constructor(
    private val marketingPlatform: WorkScheduler,
) {
    fun trackOnboardingSound(dotOnboardingSound: DotOnboardingSound) {
        // SPEED_TRAP and DANGEROUS_SITUATIONS have their own metrics. Every other sound falls into
        // the else branch and is reported as the traffic jam test, and so does any sound value
        // added later.
        val event = when (dotOnboardingSound) {
            DotOnboardingSound.SPEED_TRAP -> DotOnboardingMetric.OnboardingWarningTestSpeedTrapMetric
            DotOnboardingSound.DANGEROUS_SITUATIONS -> DotOnboardingMetric.OnboardingWarningTestIncidentMetric
            else -> DotOnboardingMetric.OnboardingWarningTestTrafficJamMetric
        }
        this.trackDotOnboardingMetric(event)
    }

    /** Records a DOT menu metric (as [trackDotMenuMetric]). */
    fun record(metric: DotMenuMetric) = trackDotMenuMetric(metric)

    fun trackDotMenuMetric(metric: DotMenuMetric) {
        // This when is used as an expression with no else, so it must cover every DotMenuMetric
        // case. Volume and LED brightness are matched by type because they carry a value, and the
        // rest are matched by identity.
        val eventName = when (metric) {
            DotMenuMetric.DeviceMenuConnectedDevice -> "device_menu_connected_device"
            is DotMenuMetric.VolumeMetric -> "dot_menu_volume"
            is DotMenuMetric.LedBrightnessMetric -> "dot_menu_led_brightness"
            DotMenuMetric.WarningTestSpeedTrapMenu -> "dot_menu_warningtest_speed_trap"
            DotMenuMetric.WarningTestIncidentMenu -> "dot_menu_warningtest_incident"
            DotMenuMetric.WarningTestTrafficJamMenu -> "dot_menu_warningtest_traffic_jam"
            DotMenuMetric.WarningTestAmbulanceMenu -> "dot_menu_warningtest_ambulance"
            DotMenuMetric.ChangeDeviceNameMetric -> "dot_menu_change_name"
            DotMenuMetric.StartOnboardingMetric -> "dot_menu_start_onboarding"
            DotMenuMetric.StartUpdateMetric -> "dot_menu_start_update"
            DotMenuMetric.RemoveDeviceMetric -> "dot_menu_remove_device"
        }

        // The lambda is how the builder gets its result: it wraps whatever the builder passes in
        // as it in a ProfileEvent under the chosen name.
        val builder = AnalyticsEvent.Builder { ProfileEvent(eventName, it) }
        // The value must be put before build() so that it ends up in the event. Metrics other
        // than volume and LED brightness add nothing.
        builder.run {
            when (metric) {
                is DotMenuMetric.VolumeMetric -> "value".put(metric.value)
                is DotMenuMetric.LedBrightnessMetric -> "value".put(metric.value)
                else -> {}
            }
        }
        // The cast holds because the builder's lambda above always returns a ProfileEvent.
        marketingPlatform.addItem(builder.build() as ProfileEvent)
    }

    fun trackDotOnboardingMetric(metric: DotOnboardingMetric) {
        // The none metric returns here before any naming, so its empty-string entry in the when
        // below is never sent.
        if (metric == DotOnboardingMetric.OnboardingNoneMetric) return

        // Like the menu mapping, this when has no else and must list every DotOnboardingMetric.
        var metricName = when (metric) {
            DotOnboardingMetric.OnboardingConnectMetric -> "dot_onboarding_connect"
            DotOnboardingMetric.OnboardingConnectFailedMetric -> "dot_onboarding_connect_failed"
            DotOnboardingMetric.OnboardingConnectFailedRetryMetric -> "dot_onboarding_connect_failed_try_again"
            DotOnboardingMetric.OnboardingConnectSuccessMetric -> "dot_onboarding_connect_success"
            DotOnboardingMetric.OnboardingBluetoothOffMetric -> "dot_onboarding_bluetooth_off"
            DotOnboardingMetric.OnboardingBluetoothPermissionMetric -> "dot_onboarding_bluetooth_permission"
            DotOnboardingMetric.OnboardingUpdateFailedMetric -> "dot_onboarding_update_failed"
            DotOnboardingMetric.OnboardingLocationPermissionMetric -> "dot_onboarding_location_permission"
            DotOnboardingMetric.OnboardingReadyToGoMetric -> "dot_onboarding_ready_to_go"
            DotOnboardingMetric.OnboardingWarnAndRateMetric -> "dot_onboarding_warn_and_rate"
            DotOnboardingMetric.OnboardingWarningTestSpeedTrapMetric -> "dot_onboarding_warningtest_speed_trap"
            DotOnboardingMetric.OnboardingWarningTestIncidentMetric -> "dot_onboarding_warningtest_incident"
            DotOnboardingMetric.OnboardingWarningTestTrafficJamMetric -> "dot_onboarding_warningtest_traffic_jam"
            DotOnboardingMetric.OnboardingReportExplanationMetric -> "dot_onboarding_report_explanation"
            DotOnboardingMetric.OnboardingReportMetric -> "dot_onboarding_report"
            DotOnboardingMetric.OnboardingReportSpeedTrapMetric -> "dot_onboarding_report_speed_trap"
            DotOnboardingMetric.OnboardingReportIncidentMetric -> "dot_onboarding_report_incident"
            DotOnboardingMetric.OnboardingCompletedMetric -> "dot_onboarding_completed"
            DotOnboardingMetric.OnboardingNoneMetric -> ""
        }

        // No onboarding metric carries a value. The event is therefore sent with an empty,
        // read-only copy of this map.
        val params = mutableMapOf<String, Any?>()
        val eventParams = params.toMap()
        val event = ProfileEvent(metricName, eventParams)
        // The name and params are assigned again after construction, with the same values that
        // were passed to the constructor.
        event.name = metricName
        event.params = eventParams
        marketingPlatform.addItem(event)
    }
}
