/*
 * Builds the norsavex NavHost on the app's regular background colour and gives it its transitions
 * and its graph builder. The start destination is read from the norsavex view model. The
 * transitions are remembered once, so they survive recomposition. The graph builder is remembered
 * against every input, so the NavHost gets the same builder until a view model, the controller,
 * the context or onClose changes.
 */
package norsavex.ui

import android.content.Context
import androidx.compose.foundation.text.input.internal.NorsavexNavHostExitTransition
import androidx.compose.foundation.text.input.internal.NorsavexNavHostPopEnterTransition
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.background
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.feature.payment.PaymentMethodViewModel
import app.feature.payment.LicensePlateViewModel
import app.feature.payment.ActivationViewModel
import app.norsavex.ui.NorsavexViewModel
import app.ui.dialogs.ConfirmationDialogViewModel
import theme2.ColorResources

/**
 * Hosts the norsavex navigation graph, starting from the view model's current norsavex state.
 */
@Composable
fun NorsavexNavHostContent(
    context: Context,
    navController: NavHostController,
    activate4411ViewModel: ActivationViewModel,
    licensePlate4411ViewModel: LicensePlateViewModel,
    paymentMethod4411ViewModel: PaymentMethodViewModel,
    norsavexViewModel: NorsavexViewModel,
    onClose: () -> Unit,
    confirmationDialogViewModel: ConfirmationDialogViewModel
) {
    val modifier = Modifier.background(color = ColorResources.LocalAppColors.current.surface().background().regular())
    // The current norsavex state becomes the NavHost start destination.
    val norsavexState = norsavexViewModel.norsavexState
    // Forward navigation uses the shared slide-in transition. It is created once per composition
    // lifetime, because this remember has no keys.
    val enterTransition = remember { NavHostSlideInTransition() }
    // The exit and pop-enter transitions are instances selected by the numeric argument, cast to
    // the transition function types that NavHost expects. The casts fail at runtime if those
    // classes do not implement these types.
    val exitTransition = remember { NorsavexNavHostExitTransition(1) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> androidx.compose.animation.ExitTransition }
    val popEnterTransition = remember { NorsavexNavHostPopEnterTransition(3) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> androidx.compose.animation.EnterTransition }
    // When an entry is popped, it slides out toward the End edge of the container, which means the
    // right edge in left-to-right layouts and the left edge in right-to-left layouts.
    val popExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> androidx.compose.animation.ExitTransition = remember { { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) } }
    // Keying on all eight inputs means that any new view model instance or a new onClose lambda
    // rebuilds the graph. An unstable lambda passed by the caller can therefore recreate the
    // builder on every recomposition.
    val graph =
        remember(
            context,
            navController,
            activate4411ViewModel,
            licensePlate4411ViewModel,
            paymentMethod4411ViewModel,
            norsavexViewModel,
            onClose,
            confirmationDialogViewModel
        ) {
            NorsavexNavGraph(
                context,
                navController,
                activate4411ViewModel,
                licensePlate4411ViewModel,
                paymentMethod4411ViewModel,
                norsavexViewModel,
                onClose,
                confirmationDialogViewModel
            )
        }
    // NavHost receives the same controller that the graph builder captured, so navigation calls
    // made inside the graph act on this host.
    NavHost(
        navController = navController,
        startDestination = norsavexState,
        modifier = modifier,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
        builder = graph
    )
}
