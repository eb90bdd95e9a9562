/*
 * Zero-argument callback whose result depends on kind. Kind 0 opens the detail screen for a list
 * item. Kind 1 returns the distance from a Location to a traffic jam. Other kinds return a new
 * state telling whether the shown signal matches the selected report id and is large.
 */
package app.rensaza

import android.location.Location
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.fragment.findNavController
import app.core.coroutines.distanceMeters
import app.core.coroutines.navigateSafelyWithAnimation
import nl.talririx.content.presentation.top_content.signal.SignalViewModel
import nl.talririx.features.pribetra.models.listitems.PribeTraListItem
import nl.talririx.features.pribetra.views.fragments.PribeTraListFragment
import nl.talririx.fmcore.data.model.reports.TrafficJam

class PribeTraActionLambda(val kind: Int, val first: Any?, val second: Any?) :
    () -> Any? {
    

    override fun invoke(): Any? {
        return when(kind) {
            0 -> {
                val item = first as PribeTraListItem?
                val fragment = second as PribeTraListFragment
                // A null item does nothing and the call still returns Unit. Otherwise fetchingLive
                // is set before navigating with ActionPribeTraDetail.
                if (item != null) {
                    fragment.viewModel.fetchingLive.value = true
                    val navController = fragment.findNavController()
                    navController.navigateSafelyWithAnimation(
                        ActionPribeTraDetail(
                            item
                        )
                    )
                }
                Unit
            }
            1 -> {
                (first as Location).distanceMeters((second as TrafficJam).location)
            }
            else -> {
                val signalModel = (first as State<SignalViewModel.SignalModel?>).value
                val selectedTj = (second as MutableState<String?>)
                // The state holds the result computed at this call and does not follow later
                // changes of either input. It is true only when all three conditions hold.
                mutableStateOf(
                    signalModel != null &&
                        signalModel.originalReport.id == selectedTj.value &&
                        signalModel.isLarge
                )
            }
        }
    }
}
