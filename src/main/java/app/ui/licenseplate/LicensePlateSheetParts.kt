package app.ui.licenseplate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.feature.payment.LicensePlateManagementViewModel
import nl.talririx.parking.domain.navigation.LicensePlateManagementDestinations

/** How the licence-plate sheet lays out its content: from the top, fully opaque. */
object LicensePlateSheetDefaults {
    val contentAlignment: Alignment = Alignment.TopCenter
    const val transparency: Float = 1f
}

/** The licence-plate flow's nav host with the destination it shows kept in [destination] (the sheet's title follows it). */
@Composable
internal fun LicensePlateManagementNavHost(
    navController: NavHostController,
    viewModel: LicensePlateManagementViewModel,
    destination: MutableState<LicensePlateManagementDestinations>,
) {
    val entry by navController.currentBackStackEntryAsState()
    LaunchedEffect(entry) {
        destination.value =
            if (entry?.destination?.hasRoute(LicensePlateManagementDestinations.Add::class) == true) LicensePlateManagementDestinations.Add
            else LicensePlateManagementDestinations.Main
    }
    app.licenseplate.LicensePlateManagementNavHost(Modifier, { }, navController, viewModel)
}
