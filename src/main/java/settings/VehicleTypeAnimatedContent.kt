/*
 * Shows the trailer/caravan section inside an animated visibility scope, reading the toggle from
 * the vehicle UI state and passing changes to the view model.
 */
package settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import settings.VehicleTypeComposables.TrailerCaravanSection

@Composable
fun AnimatedVisibilityScope.VehicleTypeAnimatedContent(
    viewModel: MyVehicleViewModel,
    state: State<MyVehicleViewModel.MyVehicleUIState>
) {
    TrailerCaravanSection(
        modifier = Modifier,
        trailerEnabledChanged = viewModel::onTrailerCaravanToggleChanged,
        trailerEnabled = state.value.trailerEnabled
    )
}
