/*
 * Adapts a captured target into a one-argument function, with kind choosing the branch: 0 hands
 * the target and a transition state to j, 1 passes a dialog scope to
 * Parking4411Service.onCall4411Clicked, and any other value handles bottom sheet changes on the
 * route view model. The target's type must match kind, or invoke throws ClassCastException.
 */
package androidx.navigationevent.compose

import androidx.compose.material.ModalBottomSheetValue
import androidx.navigationevent.NavigationEventTransitionState
import nl.talririx.services.parking.Parking4411Service
import ui.dialogs2.DialogScope
import app.bottomsheet.CustomRouteBottomSheetViewModel

/**
 * Function adapter that works on the captured [target]. [kind] selects what [invoke] does.
 */
class MultiActionFunction(
    val target: Any,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        if (kind != 0) {
            if (kind != 1) {
                val viewModel = target as CustomRouteBottomSheetViewModel

                // When the sheet is hidden, replace the state but keep the selected option
                if ((p1 as ModalBottomSheetValue) == ModalBottomSheetValue.Hidden) {
                    val providerState = viewModel.state

                    // The cast assumes the state currently holds a CustomRouteBottomSheetStatus.
                    val selectedOption =
                        (providerState.value as CustomRouteBottomSheetViewModel.CustomRouteBottomSheetStatus).selectedOption

                    // The route goes back to Loading while the previously selected option is
                    // carried over.
                    providerState.value = CustomRouteBottomSheetViewModel.CustomRouteBottomSheetStatus(
                            CustomRouteBottomSheetViewModel.RouteState.Loading,
                            selectedOption
                        )
                }

                // True is returned for every sheet value, hidden or not.
                return true
            }

            val service = target as Parking4411Service

            val dialogScope = p1 as DialogScope

            return Parking4411Service.onCall4411Clicked(service, dialogScope)
        }

        return j(target as NavigationEventState, p1 as NavigationEventTransitionState)
    }
}
