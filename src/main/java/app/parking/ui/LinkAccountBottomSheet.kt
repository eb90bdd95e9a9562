/*
 * Hosts a parking flow inside a bottom sheet. The outer composable builds the sheet state, title
 * and navigation controller and passes them to NavBottomSheet, whose content is a NavHost built
 * from parkingNavGraph. Both composables share one NavHostController, so the sheet and the inner
 * destinations work on the same back stack. The view models are created above the NavHost and
 * handed to the graph, and onLinkAccountComplete is passed through unchanged.
 */
package app.parking.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.feature.payment.ActivationViewModel
import app.feature.payment.LicensePlateViewModel
import app.feature.payment.PaymentMethodViewModel
import bottomsheet.rememberSheetController
import bottomsheet.rememberSheetState
import app.ui.compose.NavBottomSheet
import app.ui.dialogs.ConfirmationDialogViewModel
import app.ui.dimens.LocalDimensions
import language.stringResourceLocale
import nl.talririx.parking.domain.navigation.ParkingSubDestinations
import rge.tech.usuarios.R

@Composable
internal fun LinkAccountBottomSheet(
    modifier: Modifier,
    onDismiss: () -> Unit,
    onLinkAccountComplete: () -> Unit,
    startDestination: ParkingSubDestinations
) {
    // Remembered without keys, so the same lambda survives recomposition. It ignores the list
    // state and returns true only when the value is SheetDetent.Expanded.
    val hideOnConfirm = remember { { _: bottomsheet.ListState<SheetDetent>, value: SheetDetent -> value == SheetDetent.Expanded } }
    // The sheet starts at Expanded, its one detent sits at the measured content height, and
    // hideOnConfirm is passed as the third argument.
    val primaryAction = rememberSheetController(rememberSheetState(SheetDetent.Expanded, { at(SheetDetent.Expanded, contentHeight) }, hideOnConfirm))
    val contentNavController = rememberNavController()
    val linkAccountBottomSheetTitle = stringResourceLocale(R.string.common_parking)

    NavBottomSheet(
        modifier = modifier,
        controller = contentNavController,
        onDismiss = onDismiss,
        content = {
            LinkAccountBottomSheetContent(
                onLinkAccountComplete = onLinkAccountComplete,
                navController = contentNavController,
                startDestination = startDestination
            )
        },
        sheetStateHolder = primaryAction,
        title = linkAccountBottomSheetTitle,
        dragHandle = {}
    )
}

@Composable
internal fun LinkAccountBottomSheetContent(
    modifier: Modifier = Modifier,
    onLinkAccountComplete: () -> Unit,
    navController: NavHostController,
    startDestination: ParkingSubDestinations
) {
    // hiltViewModel is called outside the NavHost. These instances are therefore scoped to the
    // enclosing ViewModelStoreOwner rather than to a back stack entry, and stay the same across
    // every destination in the graph.
    val viewModel: ParkingBottomSheetViewModel = hiltViewModel()
    val activationViewModel: ActivationViewModel = hiltViewModel()
    val confirmationDialogViewModel: ConfirmationDialogViewModel = hiltViewModel()
    val paymentMethodViewModel: PaymentMethodViewModel = hiltViewModel()
    val licensePlateViewModel: LicensePlateViewModel = hiltViewModel()
    val bottomSheetContentPaddings = LocalDimensions.current.bottomSheet().contentPadding()

    // Back is intercepted only while an entry sits below the current one. At the start
    // destination, back is left to other handlers.
    BackHandler(enabled = navController.previousBackStackEntry != null) {
        navController.popBackStack()
    }

    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier
    ) {
        parkingNavGraph(
            parkingSubGraphPaddings = bottomSheetContentPaddings,
            parkingViewModel = viewModel,
            bottomSheetNavController = navController,
            activationViewModel = activationViewModel,
            confirmationDialogViewModel = confirmationDialogViewModel,
            paymentMethodViewModel = paymentMethodViewModel,
            licensePlateViewModel = licensePlateViewModel,
            onLinkAccountComplete = onLinkAccountComplete
        )
    }
}
