package app.about

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.k1_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.o3_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import nl.talririx.menu.presentation.about.AboutActivity
import systemui.rememberSystemUiController
import theme2.LocalThemeColors

/**
 * Full-bleed background + [AboutScreen] with [AboutActivity] lambdas / side-effects.
 */
internal fun AboutScreenContent(
    navController: NavHostController,
    aboutActivity: AboutActivity,
): @Composable () -> Unit = {
    val systemUiController = rememberSystemUiController()
    val colors = LocalThemeColors.current
    systemUiController.setNavigationBarColor(colors.systemBars.navigationBar)
    systemUiController.window?.setNavigationBarContrastEnforced(true)
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        val aboutState: AboutState = aboutActivity.aboutViewModel.value
        // These callbacks are remembered per activity, so AboutScreen gets the same lambda on
        // every recomposition. A different activity instance gets new ones.
        val onCitsClick = remember(aboutActivity) { k1_2(aboutActivity, 1) }
        val onBackClick = remember(aboutActivity) { o3_2(aboutActivity, 6) }
        AboutScreen(
            state = aboutState,
            navController = navController,
            onCitsClick = onCitsClick,
            onBackClick = onBackClick,
        )
    }
}
