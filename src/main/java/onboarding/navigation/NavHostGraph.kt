package onboarding.navigation

import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import kotlin.reflect.typeOf
import onboarding.login.OnboardingLoginRegisterViewModel
import onboarding.arguments.RouteArgument
import onboarding.OnboardingViewModel

/**
 * Implements the graph-builder function type, so an instance can be handed to a NavHost as its
 * graph content. All callbacks and view models are captured once and shared by every destination.
 */
class NavHostGraph(
    private val sessionStore: OnboardingViewModel,
    private val onLoggedIn: () -> Unit,
    private val showOnboarding: Boolean,
    private val loginViewModel: OnboardingLoginRegisterViewModel,
    private val navController: NavHostController,
    private val onSignUp: () -> Unit,
    private val onForgotPassword: () -> Unit,
    private val onBack: () -> Unit,
    private val onTalveRa: () -> Unit,
    private val context: Context,
    private val onOnboardingDone: () -> Unit,
    private val registerEnabled: MutableState<Boolean>,
    private val onDismiss: () -> Unit
) : (NavGraphBuilder) -> Unit {
    /**
     * Registers six destinations. None declares deep links, so each is reached only by navigating
     * through this controller.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // The login destination has its own transitions; all other destinations share one set
        val loginEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
            { fadeIn() }
        val loginExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
            { fadeOut() }
        val loginPopEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
            { fadeIn() }
        val loginPopExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
            { fadeOut() }
        // Pushed screens slide toward the start edge and popped screens toward the end edge. Start
        // and End follow the layout direction, so the motion mirrors in right-to-left locales.
        val enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
            { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) }
        val exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
            { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start) }
        val popEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
            { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End) }
        val popExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
            { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) }

        // Only this destination uses the fade lambdas; every other destination below gets the
        // shared slide set.
        builder.composable<LoginDestination>(
            deepLinks = emptyList(),
            enterTransition = loginEnterTransition,
            exitTransition = loginExitTransition,
            popEnterTransition = loginPopEnterTransition,
            popExitTransition = loginPopExitTransition) {
            // Only this screen receives onLoggedIn and showOnboarding.
            GetIncidentsByIdsBody(
                sessionStore,
                onLoggedIn,
                showOnboarding,
                loginViewModel,
                navController,
                onSignUp
            )
        }
        builder.composable<LocationDestination>(
            deepLinks = emptyList(),
            enterTransition = enterTransition,
            exitTransition = exitTransition,
            popEnterTransition = popEnterTransition,
            popExitTransition = popExitTransition) {
            LocationDestinationContent(
                sessionStore,
                loginViewModel,
                onForgotPassword,
                onBack,
                onSignUp,
                onTalveRa
            )
        }
        builder.composable<ForgotPasswordDestination>(
            deepLinks = emptyList(),
            enterTransition = enterTransition,
            exitTransition = exitTransition,
            popEnterTransition = popEnterTransition,
            popExitTransition = popExitTransition) {
            ForgotPasswordDestinationContent(
                loginViewModel,
                navController,
                context,
                onSignUp,
                onOnboardingDone
            )
        }
        // TalveRaDestination carries a RouteArgument, which has no built-in NavType. This
        // typeMap entry lets navigation write it into the route and read it back, and registration
        // fails without it.
        builder.composable<TalveRaDestination>(
            typeMap = mapOf(typeOf<RouteArgument>() to RouteArgumentNavType(false)),
            deepLinks = emptyList(),
            enterTransition = enterTransition,
            exitTransition = exitTransition,
            popEnterTransition = popEnterTransition,
            popExitTransition = popExitTransition) {
            TalveRaDestinationContent(
                onOnboardingDone,
                onSignUp,
                navController,
                loginViewModel
            )
        }
        builder.composable<HomeDestination>(
            deepLinks = emptyList(),
            enterTransition = enterTransition,
            exitTransition = exitTransition,
            popEnterTransition = popEnterTransition,
            popExitTransition = popExitTransition) {
            // Both this screen and ForgotPasswordDestinationContent receive the Context and
            // onOnboardingDone.
            HomeDestinationContent(
                loginViewModel,
                sessionStore,
                navController,
                context,
                onSignUp,
                onOnboardingDone
            )
        }
        builder.composable<ProPurchaseDestination>(
            deepLinks = emptyList(),
            enterTransition = enterTransition,
            exitTransition = exitTransition,
            popEnterTransition = popEnterTransition,
            popExitTransition = popExitTransition) {
            // Receives the MutableState itself rather than its value, so writes from this screen
            // are seen by the state's owner.
            ProPurchaseDestinationContent(
                sessionStore,
                registerEnabled,
                onDismiss,
                onSignUp
            )
        }
    }
}
