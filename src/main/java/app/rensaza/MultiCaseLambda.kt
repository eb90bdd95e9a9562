/*
 * Dispatches one function call to one of four unrelated actions, chosen by `switch`, and casts
 * `receiver` and the argument to the types that action needs. Case 0 reloads a list screen for a
 * picked timestamp. Case 1 compares two validations by road closure id. Case 2 starts a background
 * bearing correction, and any other value stores a layout's size into a state holder. The caller
 * must pair `switch` with matching receiver and argument types, or the casts throw
 * ClassCastException. Every case returns Unit except case 1, which returns a Boolean.
 */
package app.rensaza

import android.location.Location
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.MutableLiveData
import app.distance.AvgSpeedCheckBearingUpdater
import extensions.formatDay
import extensions.launchTask
import nl.talririx.features.pribetra.views.fragments.PribeTraListFragment
import nl.talririx.models.data.validation.RoadClosureValidation
import kotlinx.coroutines.Dispatchers
import java.util.Date

@Suppress("WeakerAccess")
class MultiCaseLambda(
    val receiver: Any?,
    val switch: Int): (Any?) -> Any?
{
    override fun invoke(p1: Any?): Any? {
        val fragment: PribeTraListFragment
        val timestamp: Long?
        val date: Date
        val liveData: MutableLiveData<Date>
        val currDate: Date?
        val error: RoadClosureValidation
        val state: RoadClosureValidation
        
        when (switch) {

            0  -> {
                fragment = receiver as PribeTraListFragment
                timestamp = p1 as Long?
                val viewModel = fragment.viewModel

                // A null timestamp throws NullPointerException here, before the view model is
                // touched.
                date = Date(timestamp!!)
                liveData = viewModel.selectedDateLive
                currDate = liveData.value

                // Only reload when the picked day differs from the one shown
                if (currDate?.let { formatDay(null, null, 7, it) } != formatDay(null, null, 7, date)) {
                    // Loading runs first, then the shown date is stored and the selection is
                    // cleared. For example, picking the same day twice gives equal formatted
                    // strings, so none of these three steps run. A null current date always
                    // differs and triggers a load.
                    viewModel.loadMidaLix(viewModel.getApplication(), viewModel.loadOptions, date)
                    liveData.value = date
                    viewModel.selectionLive.value = null
                }
                
                return Unit
            }

            1 -> {
                error = receiver as RoadClosureValidation
                state = p1 as RoadClosureValidation
                // True only when both validations carry the same roadClosureId, so it can serve as
                // an identity check in list lookups.
                return state.roadClosureId == error.roadClosureId
            }

            2 -> {
                val updater = receiver as AvgSpeedCheckBearingUpdater
                val deviceLocation = p1 as Location

                // The correction runs on the Default dispatcher, and invoke returns Unit at once
                // without waiting for it.
                launchTask(Dispatchers.Default) {
                        updater.updateCorrectedBearing(deviceLocation)
                }
                
                return Unit
            }
            
            else -> {
                val viewSize = receiver as MutableState<Size?>
                val coordinates = p1 as LayoutCoordinates
                // Converts the integer pixel size of the laid-out node to a float Size and
                // publishes it to whoever observes the state.
                viewSize.value = coordinates.size.toSize()
                return Unit
            }
        }
    }

}
