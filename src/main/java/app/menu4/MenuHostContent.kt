/*
 * Hosts the menu navigation graph, with a bottom alert overlay stacked above it in one full-size
 * box. NavHost starts at the nested menu graph that MenuNavHostBuilder declares. The overlay is
 * visible whenever the shared alert state is non-null, and it animates in and out with the
 * settings transitions.
 */
package app.menu4

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import app.launcher.factory.ToastManager
import paymentmethod.RouteTransitionLambda
import paymentmethod.ValueMapperLambda
import androidx.compose.animation.AnimatedContentTransitionScope
import onboarding.register.RegisterLambda
import app.settings.alerts.SettingsTransitions
import theme3.FMXTheme
import nl.talririx.menu.presentation.deprecated.MenuActivity

class MenuHostContent(
  private val navController : NavHostController,
  private val context       : Context,
  private val activity      : MenuActivity,
  private val state         : State<ToastManager.AlertState?>
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // Later children of a Box draw over earlier ones, so the alert overlay declared after the
    // NavHost sits on top of the current screen.
    Box(modifier = Modifier.fillMaxSize()) {
      // The four transition lambdas are remembered without keys, so NavHost keeps the same
      // instances for the life of this composition. Push entry and pop entry share one transition.
      NavHost(
        navController        = navController,
        startDestination     = "menu",
        modifier             = Modifier.background(
          color = FMXTheme.colors.background.primary.color
        ),
        enterTransition      = remember { { RouteTransitionLambda(2)(this) as EnterTransition } },
        exitTransition       = remember { { RegisterLambda(2)(this) as ExitTransition } },
        popEnterTransition   = remember { { RouteTransitionLambda(2)(this) as EnterTransition } },
        popExitTransition    = remember { { ValueMapperLambda(3)(this) as ExitTransition } },
        builder              = remember(context, navController, activity) {
          // The builder is recreated only when the context, controller or activity changes, so the
          // graph is not rebuilt on every recomposition.
          MenuNavHostBuilder(context, navController, activity)
        }
      )
      // Alert overlay shown at the bottom while an alert is present
      AnimatedVisibility(
        visible           = state.value != null,
        modifier          = Modifier.align(Alignment.BottomCenter),
        enter             = SettingsTransitions.enterTransition(),
        exit              = SettingsTransitions.exitTransition(),
        content           = ContentAnimatedVisibility(state)
      )
    }
  }
}
