/*
 * Click listener that acts through the controlling fragment's view models. Kind 0 flags loading as
 * done and reloads the PribeTra list data with the view model's own application, retentionDays and
 * currentDate. Other kinds clear the map selection and then update the camera mode.
 */
package app.rensaza

import android.view.View
import app.base.fragment.BaseBindingFragment
import map.MapFragment
import nl.talririx.features.pribetra.views.fragments.PribeTraListFragment

/**
 * kind 0 expects a PribeTraListFragment and other kinds a MapFragment; any other pairing fails
 * on the cast.
 */
class ClickHandler(val controller: BaseBindingFragment<*>, val kind: Int) :
    View.OnClickListener {
    

    override fun onClick(view: View?): Unit {
        when(kind) {
            0 -> {
                val viewModel = (controller as PribeTraListFragment).viewModel
                viewModel.loadingDoneLive.value = true
                viewModel.loadMidaLix(
                    viewModel.getApplication(),
                    viewModel.retentionDays,
                    viewModel.currentDate
                )
            }
            else -> {
                (controller as MapFragment).activityViewModel.clearSelection(
                )
                (controller as MapFragment).mapController.updateCameraMode()
            }
        }
    }
}
