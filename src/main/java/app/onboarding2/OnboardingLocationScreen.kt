/*
 * Hosts the location onboarding step in a full-screen Scaffold painted with the theme's screen
 * background, and sets the status bar to the same color. It finds the hosting Activity from the
 * composition context and passes it, with the result and continue callbacks, to
 * LocationOnboardingScreen, whose return value becomes the Scaffold content.
 */
package app.onboarding2

import android.app.Activity
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.compose.util.statusBarColor
import app.util3.findActivity
import theme2.ColorResources.LocalFmxColors

@Composable
fun OnboardingLocationScreen(modifier: Modifier = Modifier, onResult: (Boolean) -> Unit = {}, onContinue: () -> Unit = {}
){
    val context = LocalContext.current
    // findActivity can give null, and that null is passed on to LocationOnboardingScreen
    // unchanged.
    val activity: Activity? = context.findActivity()

    val colors=LocalFmxColors.current
    statusBarColor(colors.background.screen.color)
    // System bar padding goes on the outer modifier and only navigation bar insets reach the
    // content; the inner screen gets a fresh Modifier, not the caller's.
    Scaffold(
        modifier = modifier.fillMaxSize().systemBarsPadding(),
        containerColor = LocalFmxColors.current.background.screen.color,
        contentWindowInsets = WindowInsets.navigationBars,
        content = LocationOnboardingScreen(
            Modifier,
            activity,
            onResult,
            onContinue
        )
    )


}
