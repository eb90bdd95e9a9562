package app.parking.ui

import android.content.Context
import androidx.compose.ui.focus.FocusManager
import androidx.datastore.preferences.SharedPreferencesMigration
import app.dot.onboarding.DfuEventHandler
import migration.MigrationConfig
import nl.talririx.features.bledevices.models.data.BleDfuEvent
import search.MarkerSearch

/**
 * Each variant fixes the types of captured and argument; a wrong pairing throws
 * ClassCastException.
 */
class ParkingCallbacks(private val captured: Any, private val variant: Int) : Function1<Any, Any> {

    override fun invoke(argument: Any): Any {
        return when (variant) {
            // Argument is ignored; returns Unit after clearing focus.
            0 -> {
                val focusManager = captured as FocusManager
                focusManager.clearFocus()
                Unit
            }
            1 -> {
                val config = captured as MigrationConfig
                val context = argument as Context
                listOf(SharedPreferencesMigration(context, config.name))
            }
            // True when the captured list holds the layer's id.
            2 -> {
                val list = captured as List<*>
                val layer = argument as MarkerSearch.MapMarkerLayer
                list.contains(layer.id)
            }
            else -> {
                (captured as DfuEventHandler).invoke(argument as BleDfuEvent)
                Unit
            }
        }
    }
}
