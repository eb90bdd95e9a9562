/*
 * Names the events counted from the DOT device menu: opening the connected device, the volume and
 * LED brightness values chosen, each warning test item, renaming, onboarding, updating and
 * removing the device.
 */
package app.dot.metrics

sealed class DotMenuMetric {
    data object DeviceMenuConnectedDevice : DotMenuMetric()
    data class VolumeMetric(val value: Int) : DotMenuMetric()
    data class LedBrightnessMetric(val value: Int) : DotMenuMetric()
    data object WarningTestSpeedTrapMenu : DotMenuMetric()
    data object WarningTestIncidentMenu : DotMenuMetric()
    data object WarningTestTrafficJamMenu : DotMenuMetric()
    data object WarningTestAmbulanceMenu : DotMenuMetric()
    data object ChangeDeviceNameMetric : DotMenuMetric()
    data object StartOnboardingMetric : DotMenuMetric()
    data object StartUpdateMetric : DotMenuMetric()
    data object RemoveDeviceMetric : DotMenuMetric()
}
