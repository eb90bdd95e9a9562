/*
 * Picks the top bar's navigation button from the current back stack entry. On the completion route
 * nothing is drawn. On entry screens the button calls onClose, and everywhere else it runs
 * BackNavigationAction with the controller, onClose and the entry state. The state is read during
 * composition, so the button is rebuilt whenever the destination changes.
 */
package norsavex.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.checkout.ToggleOrInvokeAction
import app.ui.dimens.LocalDimensions
import fuel.ui.ThemeSpacing
import app.navigation.isRoute
import theme3.AppTheme
import nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens
import theme3.FMXTheme

/**
 * backStackEntry is only checked for null, while every route test uses the current value of
 * currentBackStackEntryState.
 */
class NavBackButtonLambda(
    val backStackEntry: NavBackStackEntry?,
    val currentBackStackEntryState: State<NavBackStackEntry?>,
    val navController: NavHostController,
    val onClose: () -> Unit) {
    @Composable
    operator fun invoke() {
        val destination = currentBackStackEntryState.value
        // Returning before any IconButton leaves the navigation slot empty on this route.
        if (destination.isRoute(NorsavexNavigationScreens.ActivateComplete)) {
            return
        }
        // History overrides the other conditions. For example, with History current and
        // backStackEntry null, shouldShowBackButton is false, so BackNavigationAction is used.
        val splashRouteMatches = destination.isRoute(NorsavexNavigationScreens.History)
        // The close action is used on the entry screens, the back action everywhere else.
        val shouldShowBackButton = !splashRouteMatches &&
                (backStackEntry == null || destination.isRoute(NorsavexNavigationScreens.Home) ||
                        destination.isRoute(NorsavexNavigationScreens.ActivateAcceptTerms))

        if (shouldShowBackButton) {
            // The click lambda is kept across recompositions and rebuilt only when a different
            // onClose is passed in.
            IconButton(
                onClick = remember(onClose) { { onClose() } },
                modifier = Modifier
                    .padding(
                        start = FMXTheme.dimensions.spacing.medium,
                        end = app.ui.compose3.ThemeUtils.horizontalPadding()
                    )
                    .size(
                        (AppTheme.getDimensions().icon.button)
                    ),
                content = ComposableSingletons.contentLambda as @Composable () -> Unit
            )
        } else {
            val dimensions = LocalDimensions.current
            IconButton(
                onClick = remember(currentBackStackEntryState, navController, onClose) {
                    // All three inputs are remember keys, so the action is rebuilt when any one of
                    // them changes.
                    BackNavigationAction(navController, onClose, currentBackStackEntryState)
                },
                modifier = Modifier
                    .padding(
                        start = dimensions.spacing.medium
                    )
                    .size(
                        (dimensions.icon.button)
                    ),
                content = ComposableSingletons.emailDialogLambda as @Composable () -> Unit
            )
        }
    }
}
