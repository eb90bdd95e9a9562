/*
 * Builds the About navigation graph with three typed destinations, starting at the home
 * destination. Each destination obtains its content from a lambda object, casts it to composable
 * content with an AnimatedContentScope receiver, and calls it with the scope and back-stack entry.
 * The home content receives setupState and onClose. The environment content receives screenState
 * and the base-URL callback, and all three receive the nav controller.
 */
package app.about

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import landeto.cits.sdk.core.model.enums.CITSBaseURL

@Composable
fun AboutScreen(
    setupState: AboutHomeState,
    screenState: AboutScreenState? = null,
    navController: NavHostController,
    onSelectCitsBaseUrl: (CITSBaseURL?) -> Unit,
    onClose: () -> Unit
) {
    NavHost(navController = navController, startDestination = AboutDestination.AboutHome.INSTANCE) {
        composable<AboutDestination.AboutHome> {
            (AboutNavGraphSetupLambda(
                navController,
                setupState,
                onClose
            ) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)(this, it)
        }

        // screenState must be null or an AboutViewModel, otherwise this cast throws when the
        // destination is composed.
        composable<AboutDestination.AboutCitsEnvironment> {
            (AboutNavGraphScreenLambda(
                screenState as AboutViewModel?,
                onSelectCitsBaseUrl,
                navController
            ) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)(this, it)
        }

        composable<AboutDestination.AboutAndroidAuto> {
            (AboutHomeRouteLambda(
                navController
            ) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)(this, it)
        }
    }
}
