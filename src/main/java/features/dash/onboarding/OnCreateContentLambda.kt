/*
 * Sets the onboarding activity's root content: edge-to-edge drawing with a dark, black-scrimmed
 * navigation bar, then the navigation host inside AppTheme.
 */
package features.dash.onboarding

import android.graphics.Color
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import nl.talririx.features.dash.onboarding.DashOnboardingActivity
import theme3.AppTheme

class OnCreateContentLambda(val activity: DashOnboardingActivity, val featureEnabled: Boolean) {
    @Composable
    operator fun invoke() {
        // This sits in the composable body, so it runs on every recomposition, not only once.
        activity.enableEdgeToEdge(navigationBarStyle = SystemBarStyle.Companion.dark(scrim = Color.BLACK))
        AppTheme {
            (rememberComposableLambda(1759676513, true, NavHostContent(activity, featureEnabled)) as @Composable () -> Unit)()
        }
    }
}
