/*
 * Names the events counted during DOT onboarding, one per step or outcome. OnboardingNoneMetric is
 * the value for steps that have no metric of their own. OnboardingCompletedMetric marks leaving
 * the last step.
 */
package app.dot.metrics

sealed class DotOnboardingMetric {
    data object OnboardingConnectMetric : DotOnboardingMetric()
    data object OnboardingConnectFailedMetric : DotOnboardingMetric()
    data object OnboardingConnectFailedRetryMetric : DotOnboardingMetric()
    data object OnboardingConnectSuccessMetric : DotOnboardingMetric()
    data object OnboardingBluetoothOffMetric : DotOnboardingMetric()
    data object OnboardingBluetoothPermissionMetric : DotOnboardingMetric()
    data object OnboardingUpdateFailedMetric : DotOnboardingMetric()
    data object OnboardingLocationPermissionMetric : DotOnboardingMetric()
    data object OnboardingReadyToGoMetric : DotOnboardingMetric()
    data object OnboardingWarnAndRateMetric : DotOnboardingMetric()
    data object OnboardingWarningTestSpeedTrapMetric : DotOnboardingMetric()
    data object OnboardingWarningTestIncidentMetric : DotOnboardingMetric()
    data object OnboardingWarningTestTrafficJamMetric : DotOnboardingMetric()
    data object OnboardingReportExplanationMetric : DotOnboardingMetric()
    data object OnboardingReportMetric : DotOnboardingMetric()
    data object OnboardingReportSpeedTrapMetric : DotOnboardingMetric()
    data object OnboardingReportIncidentMetric : DotOnboardingMetric()
    data object OnboardingCompletedMetric : DotOnboardingMetric()
    data object OnboardingNoneMetric : DotOnboardingMetric()
}
