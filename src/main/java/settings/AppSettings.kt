package settings

import app.prefs.PrefKey
import nl.talririx.features.bledevices.models.data.update.BleDeviceUpdate

/**
 * The stored settings the main screen reads at start: background location, pending device
 * updates (kept as JSON), and the one-time introduction and rating prompts.
 */
object AppSettings {
    val needsBackgroundLocation = PrefKey("pref_needs_background_location", false)
    val wantsBackgroundLocation = PrefKey("pref_wants_background_location", false)

    /** Comma-separated addresses of the devices that start the app in the background. */
    val backgroundLocationDevices = PrefKey("pref_background_location_devices", "")

    val pendingDeviceUpdate = PrefKey<BleDeviceUpdate?>("pref_pending_device_update", null)
    val pendingSecondDeviceUpdate = PrefKey<BleDeviceUpdate?>("pref_pending_second_device_update", null)

    val introductionShown = PrefKey("pref_introduction_shown", false)
    val ratingPromptShown = PrefKey("pref_rating_prompt_shown", false)
    val ratingPromptDisabled = PrefKey("pref_rating_prompt_disabled", false)
}
