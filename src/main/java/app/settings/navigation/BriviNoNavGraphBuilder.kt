/*
 * Registers two composable destinations on a navigation graph. The first, border_crossing_home,
 * gets the warnings view model, the close callback, the settings view model, the nav controller
 * and the dot device. The second, disabled_countries, gets the disabled-countries view model and
 * the same dot device.
 */
package app.settings.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.composables2.DisabledCountriesViewModel
import nl.talririx.features.bledevices.models.data.dot.DotCallback
import settings.SettingsViewModel
import settings.warnings.WarningsSettingsViewModel

/**
 * Holds the dependencies captured when the graph is described, and each invoke builds new screen
 * objects from these same references.
 */
class BriviNoNavGraphBuilder(
    val viewModel: WarningsSettingsViewModel,
    val onClose: Function0<Unit>,
    val callbacks: SettingsViewModel,
    val navController: NavHostController,
    val dotDevice: DotCallback,
    val countryState: DisabledCountriesViewModel,
) : Function1<NavGraphBuilder, Unit> {
    /**
     * Meant to run as a NavGraphBuilder block, and each run adds both routes to the builder it
     * receives.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // Screen content is passed as a prebuilt composable lambda instance
        builder.composable(
            "border_crossing_home",
            content = composableLambdaInstance(
                -626515990,
                true,
                WarningsBorderScreen(
                    viewModel,
                    onClose,
                    callbacks,
                    navController,
                    dotDevice
                )
            ).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
        // This screen receives only countryState and dotDevice; the other constructor fields are
        // used by the first route alone.
        builder.composable(
            "disabled_countries",
            content = composableLambdaInstance(
                1523179297,
                true,
                BorderWarningsScreen(
                    countryState,
                    dotDevice
                )
            ).asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        )
    }
}
