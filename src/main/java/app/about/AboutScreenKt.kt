package app.about

import androidx.compose.runtime.Composable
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
    // AboutRoute is the start destination, so the setup screen shows first. Only that screen gets
    // onClose.
    NavHost(navController = navController, startDestination = AboutRoute) {
        composable<AboutRoute> {
            AboutNavGraphSetupLambda(
                navController = navController,
                state = setupState,
                onClose = onClose
            )
        }

        // screenState may be null here and is passed on unchanged.
        composable<CitsEnvRoute> {
            AboutNavGraphScreenLambda(
                navController = navController,
                state = screenState,
                onSelectCitsBaseUrl = onSelectCitsBaseUrl
            )
        }

        composable<AboutMainRoute> {
            AboutHomeRouteLambda(
                navController = navController
            )
        }
    }
}
