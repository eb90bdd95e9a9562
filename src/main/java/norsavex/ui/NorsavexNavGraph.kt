package norsavex.ui

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.c9_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.composables4.AnimationLambda
import app.feature.payment.ActivationViewModel
import app.feature.payment.LicensePlateViewModel
import app.feature.payment.PaymentMethodViewModel
import app.norsavex.ui.NorsavexViewModel
import app.ui.dialogs.ConfirmationDialogViewModel
import norsavex.navigation.*

class NorsavexNavGraph(
    val context: Context,
    val navController: NavHostController,
    val activate4411ViewModel: ActivationViewModel,
    val licensePlate4411ViewModel: LicensePlateViewModel,
    val paymentMethod4411ViewModel: PaymentMethodViewModel,
    val norsavexViewModel: NorsavexViewModel,
    val onClose: () -> Unit,
    val confirmationDialogViewModel: ConfirmationDialogViewModel): Function1<NavGraphBuilder, Unit> {
    // Matches the NavGraphBuilder.() -> Unit shape, so an instance can be passed directly as a nav
    // host's graph builder. Every destination gets the same view model instances held here, so all
    // screens share one state rather than each having its own.
    override fun invoke(builder: NavGraphBuilder) {
        // Only Home and Activate set their own enter, exit and pop transitions. Every later route
        // relies on the builder's defaults.
        builder.composable<NorsavexEvent.HomeRoute>(
            enterTransition = HomeEnterTransition(),
            exitTransition = RouteTransitions(0),
            popEnterTransition = c9_2(1),
            popExitTransition = HomePopExitTransition(),
            sizeTransform = null,
            content = composableLambdaInstance(-1641877364, true, HomeContent(activate4411ViewModel, norsavexViewModel, context, navController)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        // Activate takes the widest set of dependencies and is the only screen given the
        // confirmation dialog view model.
        builder.composable<NorsavexEvent.ActivateRoute>(
            enterTransition = ScreenTransitions(1),
            exitTransition = ActivateExitTransition(),
            popEnterTransition = ActivatePopEnterTransition(),
            popExitTransition = AnimationLambda(1),
            sizeTransform = null,
            content = composableLambdaInstance(1585861877, true, ActivateContent(norsavexViewModel, activate4411ViewModel, context, confirmationDialogViewModel, paymentMethod4411ViewModel, navController, licensePlate4411ViewModel)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        // Each content lambda is wrapped with its own integer key and then cast to the signature
        // composable() expects for its content.
        builder.composable<NorsavexEvent.ActivationInfoRoute>(
            content = composableLambdaInstance(-1838283820, true, ActivationInfoContent(activate4411ViewModel, navController)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        builder.composable<NorsavexEvent.ActivationSummaryRoute>(
            content = composableLambdaInstance(-967462221, true, ActivationSummaryContent(activate4411ViewModel, paymentMethod4411ViewModel, licensePlate4411ViewModel, navController)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        builder.composable<NorsavexEvent.PaymentSetupRoute>(
            content = composableLambdaInstance(-96640622, true, PaymentSetupContent(paymentMethod4411ViewModel, context, navController, activate4411ViewModel)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        builder.composable<NorsavexEvent.PaymentConfirmRoute>(
            content = composableLambdaInstance(774180977, true, PaymentConfirmContent(paymentMethod4411ViewModel, context, navController, activate4411ViewModel, norsavexViewModel)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        builder.composable<NorsavexEvent.VehicleOverviewRoute>(
            content = composableLambdaInstance(1645002576, true, VehicleOverviewContent(navController, licensePlate4411ViewModel, paymentMethod4411ViewModel, norsavexViewModel)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        builder.composable<NorsavexEvent.SkipRoute>(
            content = composableLambdaInstance(-1779143121, true, SkipContent(navController, licensePlate4411ViewModel, paymentMethod4411ViewModel)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        builder.composable<NorsavexEvent.VehicleDetailsRoute>(
            content = composableLambdaInstance(-908321522, true, VehicleDetailsContent(navController, licensePlate4411ViewModel, paymentMethod4411ViewModel, norsavexViewModel)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        // The navigation icon draws nothing on this route, so this screen has no back or close
        // control in the top bar.
        builder.composable<NorsavexEvent.EmptyRoute>(
            content = composableLambdaInstance(-37499923, true, EmptyContent(navController, norsavexViewModel)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        // Payment is the only destination handed onClose, which matches the close button the
        // navigation icon shows on this route.
        builder.composable<NorsavexEvent.PaymentRoute>(
            content = composableLambdaInstance(129730783, true, PaymentContent(paymentMethod4411ViewModel, licensePlate4411ViewModel, norsavexViewModel, onClose, navController)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        builder.composable<NorsavexEvent.AccountRoute>(
            content = composableLambdaInstance(1000552382, true, AccountContent(licensePlate4411ViewModel, paymentMethod4411ViewModel, norsavexViewModel, navController, context)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        builder.composable<NorsavexEvent.LicensePlateRoute>(
            content = composableLambdaInstance(1871373981, true, LicensePlateContent(licensePlate4411ViewModel, navController)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        builder.composable<NorsavexEvent.PaymentMethodRoute>(
            content = composableLambdaInstance(-1552771716, true, PaymentMethodContent(paymentMethod4411ViewModel, context, navController, activate4411ViewModel, norsavexViewModel)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        builder.composable<NorsavexEvent.PaymentMethodEditRoute>(
            content = composableLambdaInstance(-681950117, true, PaymentMethodEditContent(paymentMethod4411ViewModel, context, navController, activate4411ViewModel)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        builder.composable<NorsavexEvent.PaymentMethodListRoute>(
            content = composableLambdaInstance(188871482, true, PaymentMethodListContent(paymentMethod4411ViewModel, navController, norsavexViewModel)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        // Splash receives only the norsavex view model and no nav controller, so it cannot navigate
        // by itself.
        builder.composable<NorsavexEvent.SplashRoute>(
            content = composableLambdaInstance(1059693081, true, SplashContent(norsavexViewModel)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        return
    }
}
