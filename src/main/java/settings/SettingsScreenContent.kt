/*
 * Draws the settings top app bar. The title comes from a resource id held in State, the background
 * colour from LocalFmxColors is used both for the modifier and for the bar colours, and the action
 * slot is handed to TopBarActions.
 */
package settings

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.compose.defaults.DefaultTopAppBar
import app.compose.defaults.defaultTopAppBarColors
import language.stringResourceLocale
import theme2.LocalFmxColors

class SettingsScreenContent(
    private val titleResId: State<Int>,
    private val settingsState: SettingsViewModel,
    private val navController: NavHostController,
    private val onNavigateBack: () -> Unit,
    private val trailerState: State<Boolean>,
    private val extraOptionsState: State<Boolean>,
) {

    /**
     * Reading titleResId.value here ties this composition to that State, so a new resource id
     * recomposes the bar with the new title.
     */
    @Composable
    operator fun invoke() {
        // Konverze ID na String pro top bar
        val titleText = stringResourceLocale(titleResId.value)

        val modifier = Modifier
            .background(LocalFmxColors.current.palette.surface.background)

        // The actions slot wraps a TopBarActions built from the view model, nav controller, back
        // callback and the trailer and extra-options states in a remembered composable lambda,
        // then casts and invokes it.
        DefaultTopAppBar(
            modifier = modifier,
            title = titleText,
            colors = defaultTopAppBarColors(
                LocalFmxColors.current.palette.surface.background
            ),
            actions = {
                (rememberComposableLambda(
                    -95314002,
                    true,
                    TopBarActions(settingsState, navController, onNavigateBack, trailerState, extraOptionsState)
                ) as @Composable () -> Unit)()
            },
        )
    }
}
