/*
 * Shows a header and a column of four rows, one for each test sound that can be played on the BLE
 * device. Each row has its own remembered MutableStateFlow<Boolean>, which is passed to that row's
 * prefix content. A click calls the row's play callback, then sets the flag true for three seconds
 * and back to false in a coroutine. Rows are enabled only while the device information is present
 * and reports a connection.
 */
package bledevices.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import rge.tech.usuarios.R
import kotlin.time.Duration.Companion.seconds
import language.stringResourceLocale
import theme3.spacedByTheme
import ui.listitem.headerItem
import app.ui.composables3.styledTextItem
import app.ui.compose3.roundedClip
import theme3.FMXTheme

@Composable
fun DeviceSettingsTestSound(
    information: BleDeviceInformation?,
    onPlayTestSoundSpeedCam: () -> Unit,
    onPlayTestSoundIncident: () -> Unit,
    onPlayTestSoundTrafficJam: () -> Unit,
    onPlayTestSoundEmergencyVehicle: () -> Unit
) {
    // The scope belongs to this composition, so any running three-second timer is cancelled when
    // the composable leaves the screen.
    val scope = rememberCoroutineScope()
    // remember keeps one flow per row across recompositions; without it each recomposition would
    // create a new false flow and drop an indicator that is already on.
    val testSpeedCamState = remember { MutableStateFlow<Boolean>(value = false) }
    val testIncidentState = remember { MutableStateFlow<Boolean>(value = false) }
    val testTrafficJamSoundState = remember { MutableStateFlow<Boolean>(value = false) }
    val testEmergencyVehicleSoundState = remember { MutableStateFlow<Boolean>(value = false) }

    headerItem(
        modifier = Modifier.padding(top = FMXTheme.dimensions.spacing.medium),
        title = stringResourceLocale(id = R.string.dot_settings_examples),
    )

    Column(
        modifier = Modifier.roundedClip(),
        verticalArrangement = Arrangement.spacedByTheme(),
        horizontalAlignment = Alignment.Start
    ) {
        // Comparing with == true turns a null information into false, so every row stays disabled
        // until device data arrives.
        styledTextItem(
            title = stringResourceLocale(id = R.string.dot_settings_speed_traps),
            descriptionCaption = null,
            enabled = information?.isConnected == true,
            iconContent = { ComposableSpeedTrapIcon() },
            prefixContent = {
                TestSoundToggleItem(testSpeedCamState)(this)
            },
            maxLines = 1,
            showDivider = true,
            onClick = {
                scope.launch {
                    // The callback fires before the flag turns on. Each click starts its own
                    // coroutine, and clicks do not cancel each other: clicks at 0 s and 2 s set
                    // true at 0 s and 2 s, and then false at 3 s and 5 s, so the indicator goes
                    // off one second after the second click.
                    onPlayTestSoundSpeedCam()
                    testSpeedCamState.value = true
                    // 3.seconds.inWholeMilliseconds is 3000, so delay suspends this coroutine for
                    // three seconds without blocking the UI thread.
                    delay(timeMillis = 3.seconds.inWholeMilliseconds)
                    testSpeedCamState.value = false
                }
            }
        )

        styledTextItem(
            title = stringResourceLocale(id = R.string.dot_settings_dangers),
            descriptionCaption = null,
            enabled = information?.isConnected == true,
            iconContent = { ComposableExclamationIcon() },
            prefixContent = {
                with(TestSoundItem(testIncidentState)) { invoke() }
            },
            maxLines = 1,
            showDivider = true,
            onClick = {
                scope.launch {
                    // Same order for the incident row: play, flag on, wait 3000 ms, flag off.
                    onPlayTestSoundIncident()
                    testIncidentState.value = true
                    delay(timeMillis = 3.seconds.inWholeMilliseconds)
                    testIncidentState.value = false
                }
            }
        )

        styledTextItem(
            title = stringResourceLocale(id = R.string.dot_settings_delays),
            descriptionCaption = null,
            enabled = information?.isConnected == true,
            iconContent = { ComposableTrafficJamIcon() },
            prefixContent = {
                TestSoundToggleContent(testTrafficJamSoundState).invoke(this)
            },
            maxLines = 1,
            showDivider = true,
            onClick = {
                scope.launch {
                    // Traffic-jam row follows the same sequence on its own flag, so timers in
                    // different rows never affect each other.
                    onPlayTestSoundTrafficJam()
                    testTrafficJamSoundState.value = true
                    delay(timeMillis = 3.seconds.inWholeMilliseconds)
                    testTrafficJamSoundState.value = false
                }
            }
        )

        styledTextItem(
            title = stringResourceLocale(id = R.string.dot_settings_emergency_vehicles),
            descriptionCaption = null,
            enabled = information?.isConnected == true,
            iconContent = { EmergencyVehicleIcon() },
            prefixContent = {
                DeviceSettingsTestSoundItem(testEmergencyVehicleSoundState)
            },
            maxLines = 1,
            showDivider = true,
            onClick = {
                scope.launch {
                    // Emergency-vehicle row: same sequence, acting only on
                    // testEmergencyVehicleSoundState.
                    onPlayTestSoundEmergencyVehicle()
                    testEmergencyVehicleSoundState.value = true
                    delay(timeMillis = 3.seconds.inWholeMilliseconds)
                    testEmergencyVehicleSoundState.value = false
                }
            }
        )
    }
}
