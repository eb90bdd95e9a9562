/*
 * Builds the payment method management navigation graph. Invoking it registers five typed routes
 * on a NavGraphBuilder, each with enter, exit, pop-enter and pop-exit transitions and a screen.
 * Every screen gets onDestinationChanged so the host can track the route shown. The first four
 * also get the shared view model and NavHostController, while ActivateComplete gets onDismiss
 * instead. Transitions are either inline slide lambdas or variant-based lambda objects cast to the
 * receiver function type the builder expects.
 */
package paymentmethod

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.ActivateCompletePopExitTransition
import androidx.compose.foundation.layout.PaymentMethodPopEnterTransition
import androidx.compose.foundation.layout.PaymentMethodPopExitTransition
import androidx.compose.foundation.layout.SelectedPaymentMethodEnterTransition
import androidx.compose.foundation.layout.SelectedPaymentMethodExitTransition
import androidx.compose.foundation.layout.SelectedPaymentMethodPopExitTransition
import androidx.compose.runtime.currentComposer



import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.feature.payment.PaymentMethodViewModel as PaymentMethodModel
import nl.talririx.parking.domain.navigation.PaymentMethodManagementDestinations


/**
 * Implements (NavGraphBuilder) -> Unit, so an instance can be passed wherever a graph-building
 * lambda is expected; its four properties are captured by the screens it registers.
 */
class PaymentMethodNavGraph(
    val model: PaymentMethodModel,
    val navController: NavHostController,
    val onDestinationChanged: (PaymentMethodManagementDestinations) -> Unit,
    val onDismiss: () -> Unit,
) : (NavGraphBuilder) -> Unit {
    /**
     * A receiver lambda and a one-argument function share one runtime shape. The (Any?) -> Any?
     * objects cast below are therefore called with the AnimatedContentTransitionScope as their
     * argument, and the suppression covers those unchecked casts.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(builder: NavGraphBuilder) {
        // A SlideDirection.Left slide-in moves content in from the right. The screen object's
        // invoke gets this scope, the entry, currentComposer and 0.
        builder.composable<PaymentMethodManagementDestinations.PaymentMethod>(
            typeMap = emptyMap(),
            deepLinks = emptyList(),
            enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left) },
            exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right) },
            popEnterTransition = PaymentMethodPopEnterTransition(1) as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?),
            popExitTransition = PaymentMethodPopExitTransition(3) as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?),
            sizeTransform = null,
        ) { entry ->
            PaymentMethodSettingsScreen(onDestinationChanged, model, navController).invoke(this, entry, currentComposer, 0)
        }
        // This is the only route whose content calls a function with the back-stack entry first,
        // rather than an invoke that also receives the animated scope.
        builder.composable<PaymentMethodManagementDestinations.SelectedPaymentMethod>(
            typeMap = emptyMap(),
            deepLinks = emptyList(),
            enterTransition = SelectedPaymentMethodEnterTransition(2) as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?),
            exitTransition = SelectedPaymentMethodExitTransition(2) as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?),
            popEnterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left) },
            popExitTransition = SelectedPaymentMethodPopExitTransition(1) as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?),
            sizeTransform = null,
        ) { entry ->
            PaymentMethodManagementGraphContent(entry, onDestinationChanged, model, navController)
        }
        // ComposableTransitionLambda variant 0 is a rightward slide-out and NavTransitionLambda
        // variant 0 a leftward slide-in. This route therefore moves the same way as the inline
        // slides on its other two transitions.
        builder.composable<PaymentMethodManagementDestinations.ActivateEditNAW>(
            typeMap = emptyMap(),
            deepLinks = emptyList(),
            enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left) },
            exitTransition = ComposableTransitionLambda(0)
                as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?),
            popEnterTransition = NavTransitionLambda(0)
                as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?),
            popExitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right) },
            sizeTransform = null,
        ) { entry ->
            PaymentMethodGraphContent(onDestinationChanged, model, navController).invoke(this, entry, currentComposer, 0)
        }
        // ErrorDialogSemanticsLambda variant 0 gives the rightward slide-out on exit. The two
        // dedicated classes supply the same leftward slide-in and rightward slide-out for pops.
        builder.composable<PaymentMethodManagementDestinations.ActivateSelectedPaymentMethod>(
            typeMap = emptyMap(),
            deepLinks = emptyList(),
            enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left) },
            exitTransition = ErrorDialogSemanticsLambda(0)
                as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?),
            popEnterTransition = EnterSlideTransitionLambda(),
            popExitTransition = ExitSlideTransitionLambda(),
            sizeTransform = null,
        ) { entry ->
            PaymentMethodManagementScreen(onDestinationChanged, model, navController).invoke(this, entry, currentComposer, 0)
        }
        // Only the pop exit here comes from a lambda object; the other three transitions are
        // inline slides.
        builder.composable<PaymentMethodManagementDestinations.ActivateComplete>(
            typeMap = emptyMap(),
            deepLinks = emptyList(),
            enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left) },
            exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right) },
            popEnterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left) },
            popExitTransition = ActivateCompletePopExitTransition(1) as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?),
            sizeTransform = null,
        ) { entry ->
            PaymentMethodListScreen(onDestinationChanged, onDismiss).invoke(this, entry, currentComposer, 0)
        }
    }
}
