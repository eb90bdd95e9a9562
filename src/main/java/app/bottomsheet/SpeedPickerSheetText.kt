/*
 * Shows a picker with three visible rows over the given options, with the speed stored in a
 * preference as the initial choice. The preference key is chosen by matching a signal screen's
 * ordinal against fixed numbers, and it is read for the host's application.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.ui2.Picker
import app.prefs.PrefKey
import nl.talririx.models.enums.SignalScreens
import app.ui2.PickerState
import app.settings5.AppPreferences
import theme3.FMXTheme
import java.util.ArrayList

internal class SpeedPickerSheetText(
    private val callbacks: SignalHost,
    private val modifier: Modifier,
    private val options: ArrayList<*>,
    private val onSelect: PickerState
) {
    @Composable
    operator fun invoke() {
        // Each signal screen keeps its chosen speed in its own preference
        val signalScreen = SignalScreens.MAXIMUM_SPEED
        // The match is on declaration position, so reordering SignalScreens changes which key is
        // chosen. Any ordinal not listed leaves the key null.
        val speedPref: PrefKey<Int>? = when (signalScreen.ordinal) {
            22 -> AppPreferences.signalMaximumSpeed
            0 -> AppPreferences.signalSpeedTrapSeconds
            1 -> AppPreferences.signalSpeedCamSeconds
            2 -> AppPreferences.signalSectionControlSeconds
            3 -> AppPreferences.signalTrafficJamSeconds
            12 -> AppPreferences.signalHotspotsSeconds
            13 -> AppPreferences.signalAlraRexSeconds
            else -> null
        }
        // Both the key and the fallback passed here may be null.
        val selected = AppPreferences.getIntPref(
            callbacks.application,
            speedPref,
            null
        )
        Picker(
            options = options,
            modifier = modifier,
            state = onSelect,
            selectedOption = selected,
            visibleItemsCount = 3,
            pickerModifier = modifier.padding(FMXTheme.dimensions.spacing().contentPadding()),
            textStyle = TextStyle(fontSize = FMXTheme.dimensions.textSizes().picker()),
        )
    }
}
