package app.main.ui

import androidx.compose.runtime.Composable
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
 * The route error dialog of the main screen (MainActivity.setUpRouteErrorDialog): shown in the app
 * theme while the route request for the chosen destination ended without routes.
 */
@Composable
fun RouteErrorContent(activity: MainActivity) {
    FMXTheme(DarkThemeFlow.darkThemeFlow) {
        RouteErrorDialog(activity.getMainViewModel())
    }
}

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

/** Checks a licence plate typed for a country (the plate field's change callback). */
class LicensePlateValidation(private val viewModel: LicensePlateViewModel) : (String, Country) -> Unit {
    override fun invoke(carPlate: String, carCountry: Country) {
        viewModel.validateLicensePlate(carPlate, carCountry)
    }
}
