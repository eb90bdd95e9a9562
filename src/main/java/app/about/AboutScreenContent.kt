/*
 * Builds the about screen's composable content for an AboutActivity. On each composition it styles
 * the navigation bar from the theme, then places AboutScreen on a full-size black box. The
 * screen's state comes from the activity's view models, and its callbacks act on the activity.
 */
package app.about

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import nl.talririx.menu.presentation.about.AboutActivity
import systembars.rememberSystemBarsController
import landeto.cits.sdk.core.model.enums.CITSBaseURL
import theme2.LocalThemeColors

/**
 * Full-bleed background + [AboutScreen] with [AboutActivity] lambdas / side-effects.
 */
internal fun AboutScreenContent(
    navController: NavHostController,
    aboutActivity: AboutActivity,
): @Composable () -> Unit = {
    val systemUiController = rememberSystemBarsController()
    val colors = LocalThemeColors.current
    systemUiController.setNavigationBarColor(colors.systemBars.navigationBar)
    systemUiController.window?.setNavigationBarContrastEnforced(true)
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        val aboutState: AboutHomeState = aboutActivity.aboutViewModel
        // remember keyed on the activity gives AboutScreen the same lambda instance across
        // recompositions; a different activity instance makes a new one, and the chosen URL may be
        // null.
        val onCitsClick: (CITSBaseURL?) -> Unit = remember(aboutActivity) { { aboutActivity.sharedViewModel.setBaseUrl(aboutActivity, it) } }
        // Closing finishes the whole activity instead of navigating back within navController.
        val onBackClick: () -> Unit = remember(aboutActivity) { { aboutActivity.finish() } }
        AboutScreen(
            setupState = aboutState,
            screenState = aboutActivity.sharedViewModel,
            navController = navController,
            onSelectCitsBaseUrl = onCitsClick,
            onClose = onBackClick,
        )
    }
}
