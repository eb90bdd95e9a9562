/*
 * Pushes each bottom sheet state it receives into the view model's bottom sheet state flow.
 */
package app.main.ui

import app.fuel.BottomSheetState
import nl.talririx.fmx.activities.main.MainViewModel

class RouteEventConsumer(private val viewModel: MainViewModel) :
    Function1<BottomSheetState, Unit> {
    override fun invoke(state: BottomSheetState) {
        viewModel.bottomSheetStateFlow.value = state
    }
}
