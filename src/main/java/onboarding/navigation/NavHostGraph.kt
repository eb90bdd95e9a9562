/*
 * Builds the onboarding navigation graph as a function object that is applied to a
 * NavGraphBuilder. It registers six type-safe destinations: Landing, Location, Login,
 * SmsVerification, Register and ProPurchase. Each destination's content receives the subset of the
 * constructor's view models and callbacks it needs, together with the shared navController that
 * moves between the screens. Landing fades in and out, while the rest slide toward Start when
 * pushed and toward End when popped. No destination declares deep links.
 */
package onboarding.navigation

import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import kotlin.reflect.typeOf
import onboarding.login.OnboardingLoginRegisterViewModel
import app.guard.ContextGuard
import onboarding2.SignInMetadata
import onboarding.OnboardingViewModel

/**
 * Values are captured once per instance. isGoogleLoading is a plain Boolean, so Landing sees the
 * value this graph was built with. proState is a State, so ProPurchase can see later changes
 * without a new graph.
 */
class NavHostGraph(
    private val onboardingViewModel: OnboardingViewModel,
    private val onSignInWithGoogle: () -> Unit,
    private val isGoogleLoading: Boolean,
    private val loginViewModel: OnboardingLoginRegisterViewModel,
    private val navController: NavHostController,
    private val onFinishOnboarding: () -> Unit,
    private val onLocationPermissionGranted: () -> Unit,
    private val onLocationPermissionDenied: () -> Unit,
    private val onLocationPermissionMaybeLater: () -> Unit,
    private val context: Context,
    private val onBackPressed: () -> Unit,
    private val proState: State<ContextGuard>,
    private val onActivateProClicked: () -> Unit,
) : (NavGraphBuilder) -> Unit {
    /**
     * Each composable call registers one destination keyed by its route class, with the transition
     * lambdas defined below.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // The landing destination has its own transitions; all other destinations share one set
        val loginEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
            { fadeIn() }
        val loginExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
            { fadeOut() }
        val loginPopEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
            { fadeIn() }
        val loginPopExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
            { fadeOut() }
        val enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
            { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) }
        val exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
            { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start) }
        // Pops use the End direction, so going back plays the reverse of the forward slide.
        val popEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
            { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End) }
        val popExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
            { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) }

        // The pop transitions apply when the user returns to Landing, for example by going back
        // from Location, so Landing fades in both directions.
        builder.composable<OnboardingDestinations.Landing>(
            deepLinks = emptyList(),
            enterTransition = loginEnterTransition,
            exitTransition = loginExitTransition,
            popEnterTransition = loginPopEnterTransition,
            popExitTransition = loginPopExitTransition) {
            // Landing is the only screen that gets the Google sign-in callback and its loading
            // flag, besides both view models and the finish callback.
            OnboardingLandingContent(
                onboardingViewModel,
                onSignInWithGoogle,
                isGoogleLoading,
                loginViewModel,
                navController,
                onFinishOnboarding
            )
        }
        // Location handles the three permission outcomes, granted, denied and maybe later, each as
        // its own callback.
        builder.composable<OnboardingDestinations.Location>(
            deepLinks = emptyList(),
            enterTransition = enterTransition,
            exitTransition = exitTransition,
            popEnterTransition = popEnterTransition,
            popExitTransition = popExitTransition) {
            OnboardingLocationContent(
                navController,
                onLocationPermissionGranted,
                onLocationPermissionDenied,
                onLocationPermissionMaybeLater
            )
        }
        // Login and SmsVerification build a content object and invoke it with the
        // AnimatedContentScope receiver and the back stack entry. The other destinations call a
        // content function directly and ignore the entry.
        builder.composable<OnboardingDestinations.Login>(
            deepLinks = emptyList(),
            enterTransition = enterTransition,
            exitTransition = exitTransition,
            popEnterTransition = popEnterTransition,
            popExitTransition = popExitTransition) { entry ->
            OnboardingScreenContent(
                loginViewModel,
                navController,
                context,
                onFinishOnboarding,
                onBackPressed
            ).invoke(this, entry)
        }
        // SmsVerification carries a SignInMetadata, which has no built-in NavType. This typeMap
        // entry lets navigation write it into the route and read it back, and registration fails
        // without it.
        builder.composable<OnboardingDestinations.SmsVerification>(
            typeMap = mapOf(typeOf<SignInMetadata>() to SerializableNavType(false)),
            deepLinks = emptyList(),
            enterTransition = enterTransition,
            exitTransition = exitTransition,
            popEnterTransition = popEnterTransition,
            popExitTransition = popExitTransition) { entry ->
            SmsVerificationContent(
                onBackPressed,
                onFinishOnboarding,
                navController,
                loginViewModel
            ).invoke(this, entry)
        }
        // Register gets the onboarding view model and the context, in addition to the login view
        // model, so it can work with both.
        builder.composable<OnboardingDestinations.Register>(
            deepLinks = emptyList(),
            enterTransition = enterTransition,
            exitTransition = exitTransition,
            popEnterTransition = popEnterTransition,
            popExitTransition = popExitTransition) {
            OnboardingRegisterContent(
                loginViewModel,
                onboardingViewModel,
                navController,
                context,
                onFinishOnboarding
            )
        }
        // ProPurchase is the only destination given the pro state and the activate-pro callback.
        builder.composable<OnboardingDestinations.ProPurchase>(
            deepLinks = emptyList(),
            enterTransition = enterTransition,
            exitTransition = exitTransition,
            popEnterTransition = popEnterTransition,
            popExitTransition = popExitTransition) {
            // onFinishOnboarding is passed here as well, so onboarding can end from the purchase
            // screen, as from Landing, Login, SmsVerification and Register.
            OnboardingNavHostContent(
                onboardingViewModel,
                proState,
                onActivateProClicked,
                onFinishOnboarding
            )
        }
    }
}
