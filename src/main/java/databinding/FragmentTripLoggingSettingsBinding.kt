/*
 * Gives the trip-logging settings screen its own names for the views of SettingsScreenBinding2, by
 * aliasing the binding type and adding read-only extension properties. Each property is a getter
 * that returns one generic slot of that binding, such as firstNegativeSetting or composeHost, so
 * no view is created or looked up. Callers use the same binding instance they inflated, and which
 * slot means what is decided only by these getters.
 */
package databinding

import androidx.compose.ui.platform.ComposeView
import app.databinding.SettingsScreenBinding2
import nl.talririx.views.settings.SettingsEditTextWithoutButtonLayout
import nl.talririx.views.settings.SettingsNegativeButtonLayout
import nl.talririx.views.settings.SettingsNormalLayout

/**
 * The trip-logging settings layout's binding is SettingsScreenBinding2; TalveRaSettingsFragment names
 * it and its views after the layout's ids.
 */
typealias FragmentTripLoggingSettingsBinding = SettingsScreenBinding2

/**
 * Activate and deactivate map to the first and second negative-button slots; swapping the slots
 * here swaps which button each caller wires.
 */
val SettingsScreenBinding2.activateTalveRa: SettingsNegativeButtonLayout get() = firstNegativeSetting
val SettingsScreenBinding2.deactivateTalveRa: SettingsNegativeButtonLayout get() = secondNegativeSetting
val SettingsScreenBinding2.defaultTripPurpose: SettingsNormalLayout get() = firstSetting
val SettingsScreenBinding2.deviceSetting: SettingsNormalLayout get() = secondSetting
val SettingsScreenBinding2.deviceSettingsBottomSheet: ComposeView get() = composeHost
val SettingsScreenBinding2.faqSetting: SettingsNormalLayout get() = thirdSetting
val SettingsScreenBinding2.notificationSetting: SettingsNormalLayout get() = fourthSetting
/**
 * The binding's only edit-text slot carries the per-kilometer rate.
 */
val SettingsScreenBinding2.perKilometerRateSetting: SettingsEditTextWithoutButtonLayout get() = editTextSetting
val SettingsScreenBinding2.privacySetting: SettingsNormalLayout get() = fifthSetting
val SettingsScreenBinding2.vehicleSetting: SettingsNormalLayout get() = sixthSetting
