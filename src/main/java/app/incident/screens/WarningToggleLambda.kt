/*
 * One-argument callback whose branch is chosen by i, with the held values cast to the types that
 * branch needs. With 0 it handles a sound switch: the checked flag picks DEFAULT or SILENT, and
 * the sound callback receives the state's screenType, false and that signal. A test sound follows
 * only when the switch is turned on. Any other value adds one lazy list item per element of the
 * held list.
 */
package app.incident.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.fab.FabOption
import app.fab.ListIndexReader
import app.fab.ListItemContentC
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel.BasicWarningUIState

class WarningToggleLambda(
    val smallMediumLarge: Any?,
    val large: Any?,
    val i: Int,
    val ExtraSmallSmall: Any?,
) : Function1<Any?, Unit> {
    override fun invoke(z: Any?) {
        when (i) {
            0 -> {
                val signalScreens = smallMediumLarge as (SignalScreens, Boolean, AlertSignalTypes) -> Unit
                val toggleSound = large as BasicWarningUIState
                val isEnabled = ExtraSmallSmall as (SignalScreens) -> Unit
                val bool = z as Boolean
                // Checked true maps to DEFAULT and false to SILENT, which matches a switch that
                // reads as on only for DEFAULT.
                val alertVolume = if (bool) AlertSignalTypes.DEFAULT else AlertSignalTypes.SILENT

                // Switches the sound on or off and plays a test sound when it is switched on.
                signalScreens.invoke(toggleSound.screenType, false, alertVolume)
                if (bool) {
                    // The test sound is requested for the state's screenType.
                    isEnabled.invoke(toggleSound.screenType)
                }
            }
            else -> {
                val expandedWarningId = smallMediumLarge as List<*>
                val filteredWarnings = large as FabOption
                val selectedWarningId = ExtraSmallSmall as MutableState<*>
                val defaultFilterMode = z as LazyListScope

                // An empty list adds no items. With key null the items are keyed by position, and
                // the list feeds both the content type reader and the item content, which also
                // gets the FabOption and the selected state.
                defaultFilterMode.items(
                    count = expandedWarningId.size,
                    key = null,
                    contentType = ListIndexReader(expandedWarningId),
                    itemContent = ListItemContentC(expandedWarningId, filteredWarnings, selectedWarningId),
                )
            }
        }
    }
}
