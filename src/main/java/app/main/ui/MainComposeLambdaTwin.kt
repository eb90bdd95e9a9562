package app.main.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import nl.talririx.fmx.models.data.country.Country
import app.feature.payment.LicensePlateViewModel
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.fmx.activities.main.MainViewModel
import rge.tech.usuarios.R
import theme3.FMXTheme
import ui.dialogs.FMDialog

/**
 * MainComposeLambda (MainComposeLambda.kt holds it, left out: kind 0's content is not in the tree)
 * with kind 0's body written as the Compose code it stands for: the main screen's route error dialog
 * (MainActivity.setUpRouteErrorDialog) in the app theme; its content, androidx.compose.foundation.lazy.grid.k
 * in the first commit, is not in the tree and is RouteErrorDialog here. Any other kind checks a licence plate
 * typed for a country.
 */
class MainComposeLambda(
    val payload: Any,
    val kind: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = payload as MainActivity
                (@Composable {
                    FMXTheme(DarkThemeFlow.darkThemeFlow) { RouteErrorDialog(activity.getMainViewModel()) }
                } as (Composer, Int) -> Unit)(first as Composer, second as Int)
                return Unit
            }
            else -> {
                val viewModel = payload as LicensePlateViewModel
                val carPlate = first as String
                val carCountry = second as Country
                viewModel.validateLicensePlate(carPlate, carCountry)
                return Unit
            }
        }
    }
}

/** Shown while the route request for the chosen destination ended without routes. */
@Composable
private fun RouteErrorDialog(viewModel: MainViewModel) {
    val routesState by viewModel.routesState.observeAsState()
    val status = routesState?.status
    val isError = status == MainViewModel.RouteResult.ERROR || status == MainViewModel.RouteResult.NO_ROUTES ||
        status == MainViewModel.RouteResult.ERROR_INVALID_DESTINATION || status == MainViewModel.RouteResult.ERROR_RETRY_LATER
    if (!isError) return
    FMDialog(
        title = stringResource(R.string.no_routes),
        description = stringResource(R.string.route_error_desc),
        onDismiss = viewModel::resetRoutes,
        onPrimaryAction = viewModel::resetRoutes,
        primaryButtonText = stringResource(R.string.ok),
    )
}
