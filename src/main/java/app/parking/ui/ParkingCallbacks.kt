/*
 * Packs several callbacks into one Function1 type: variant selects the branch, captured is the
 * value bound at creation, and the argument supplies the rest; the casts are unchecked.
 */
package app.parking.ui

import android.content.Context
import androidx.compose.ui.focus.FocusManager
import androidx.datastore.preferences.SharedPreferencesMigration
import app.alerts.MapMarkerLayer
import bledevices.ui.DfuEventHandler
import nl.talririx.features.bledevices.models.data.BleDfuEvent

class ParkingCallbacks(private val captured: Any, private val variant: Int) : Function1<Any, Any> {

    override fun invoke(argument: Any): Any {
        return when (variant) {
            0 -> {
                val focusManager = captured as FocusManager
                focusManager.clearFocus()
                Unit
            }
            // The captured value is the preferences file name.
            1 -> {
                val name = captured as String
                val context = argument as Context
                // Returns a single-migration list that imports that SharedPreferences file into
                // the DataStore being created.
                listOf(SharedPreferencesMigration(context, name))
            }
            2 -> {
                val list = captured as List<*>
                val layer = argument as MapMarkerLayer.SearchResult
                // Yields true when the result's id appears in the captured list, for example id 7
                // in [3, 7].
                list.contains(layer.id)
            }
            else -> {
                (captured as DfuEventHandler).invoke(argument as BleDfuEvent)
                Unit
            }
        }
    }
}
