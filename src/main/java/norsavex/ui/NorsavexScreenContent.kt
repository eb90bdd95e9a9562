/*
 * Draws the top app bar for the norsavex flow. The title comes from the tab index, and both the
 * bar background and its container colour switch between the alternate surface colour in dark
 * theme and the regular one otherwise. The back button and the skip action are built from the
 * back-stack state and the nav controller on every recomposition.
 */
package norsavex.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.foundation.background
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.compose.defaults.DefaultTopAppBar
import app.compose.defaults.defaultTopAppBarColors
import language.stringResourceLocale
import content.presentation.readValue
import theme2.ColorResources

/**
 * Top app bar for the norsavex flow. Back navigation and skip handling are delegated to
 * NorsavexNavigationIcon and NorsavexSkipAction.
 */
@Composable
fun NorsavexScreenContent(
    isDarkTheme: Boolean,
    tabIndexState: Int,
    backStackEntry: NavBackStackEntry?,
    uiState: State<NavBackStackEntry?>,
    navController: NavHostController,
    onAction: () -> Unit
) {
    // The title is resolved from tabIndexState on each recomposition, so a new index changes the
    // title immediately.
    val tabTitle = stringResourceLocale(tabIndexState)
    // The background modifier and containerColor use the same theme-dependent colour, so the bar
    // shows no visible seam against the area behind it.
    DefaultTopAppBar(
        modifier = Modifier.background(
            color = if (isDarkTheme)
                ColorResources.LocalAppColors.current.surface().background().alternate()
            else
                ColorResources.LocalAppColors.current.surface().background().regular(),
        ),
        title = tabTitle,
        colors = defaultTopAppBarColors(
            containerColor = if (isDarkTheme)
                ColorResources.LocalAppColors.current.surface().background().alternate()
            else
                ColorResources.LocalAppColors.current.surface().background().regular(),
        ),
        titleColor = readValue(ColorResources.LocalAppColors.current),
        navigationIcon = {
            NavBackButtonLambda(backStackEntry, uiState, navController, onAction)()
        },
        actions = {
            with(SkipTextLambda(navController, uiState)) { invoke() }
        }
    )
}
