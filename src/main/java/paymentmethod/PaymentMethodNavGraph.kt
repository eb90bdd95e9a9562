package paymentmethod

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.lazy.t
import androidx.compose.material.u8_2
import androidx.compose.material3.b7_2
import androidx.compose.runtime.snapshots.e_2
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import model.PaymentMethodModel
import nl.talririx.parking.domain.navigation.PaymentMethodManagementDestinations
import transition.RouteExitTransitionLambda

/**
 * Registers the five payment method routes. Each route content receives onDestinationChanged,
 * which lets the sheet title follow the visible route.
 */
class PaymentMethodNavGraph(
    val model: PaymentMethodModel,
    val navController: NavHostController,
    val onDestinationChanged: (PaymentMethodManagementDestinations) -> Unit,
    val onDismiss: () -> Unit,
) : (NavGraphBuilder) -> Unit {
    /**
     * The casts reinterpret shared (Any?) -> Any? lambdas as transition functions. Only pass a
     * variant whose branch takes a transition scope and returns a transition, or the cast inside
     * it fails at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable<PaymentMethodManagementDestinations.PaymentMethod>(
            typeMap = emptyMap(),
            deepLinks = emptyList(),
            enterTransition = u8_2(1),
            exitTransition = RouteExitTransitionLambda(1),
            popEnterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left) },
            popExitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right) },
            sizeTransform = null,
        ) { entry ->
            PaymentMethodRouteContent(onDestinationChanged, model, navController)(this, entry)
        }
        builder.composable<PaymentMethodManagementDestinations.SelectedPaymentMethod>(
            typeMap = emptyMap(),
            deepLinks = emptyList(),
            enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left) },
            exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right) },
            popEnterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left) },
            popExitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right) },
            sizeTransform = null,
        ) { entry ->
            SelectedPaymentMethodRouteContent(onDestinationChanged, model, navController)(this, entry)
        }
        // Exit and pop-enter both use variant 0 of shared lambdas. The exit slides out with
        // SlideDirection.Right and the pop-enter slides in with SlideDirection.Left.
        builder.composable<PaymentMethodManagementDestinations.ActivateEditNAW>(
            typeMap = emptyMap(),
            deepLinks = emptyList(),
            enterTransition = e_2(1),
            exitTransition = ComposableTransitionLambda(0)
                as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?),
            popEnterTransition = NavTransitionLambda(0)
                as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?),
            popExitTransition = b7_2(1),
            sizeTransform = null,
        ) { entry ->
            ActivateEditNawRouteContent(onDestinationChanged, model, navController)(this, entry)
        }
        // Unlike the other routes, the pop transitions here are dedicated single-purpose classes.
        builder.composable<PaymentMethodManagementDestinations.ActivateSelectedPaymentMethod>(
            typeMap = emptyMap(),
            deepLinks = emptyList(),
            enterTransition = t(3),
            exitTransition = ErrorDialogSemanticsLambda(0)
                as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?),
            popEnterTransition = EnterSlideTransitionLambda(),
            popExitTransition = ExitSlideTransitionLambda(),
            sizeTransform = null,
        ) { entry ->
            ActivateSelectedPaymentMethodRouteContent(onDestinationChanged, model, navController)(this, entry)
        }
        // This is the only route given onDismiss.
        builder.composable<PaymentMethodManagementDestinations.ActivateComplete>(
            typeMap = emptyMap(),
            deepLinks = emptyList(),
            enterTransition = CompleteEnterTransitionLambda(0),
            exitTransition = CompleteExitTransitionLambda(),
            popEnterTransition = CompletePopEnterTransitionLambda(0),
            popExitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right) },
            sizeTransform = null,
        ) { entry ->
            ActivateCompleteRouteContent(onDestinationChanged, onDismiss)(this, entry)
        }
    }
}
