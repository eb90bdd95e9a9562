/*
 * Runs one of three click actions, chosen by mode. Mode 0 navigates with the SelectedPaymentMethod
 * route decoded from a back stack entry. Mode 1 opens the edit-username dialog for the profile.
 * Any other mode opens the profile or onboarding from the menu.
 */
package paymentmethod

import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.menu.MenuAction
import app.menu.MenuViewModel
import app.profile.ProfileViewModel
import app.devicesettings.MapLayerLambda
import app.ui.dialogs.EditUsernameDialogViewModel
import nl.talririx.parking.domain.navigation.PaymentMethodManagementDestinations

class NavActionRunnable(
    private val mode: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Unit {

    /**
     * This constructor fixes mode 2 and passes the click callback as first and the menu view model
     * as second, the order the else branch casts them in.
     */
    constructor(menuViewModel: MenuViewModel, selectMenuAction: (MenuAction) -> Unit) :
        this(2, selectMenuAction, menuViewModel)

    override fun invoke() {
        when (mode) {
            0 -> {
                val onNavigate =
                    first as (PaymentMethodManagementDestinations.SelectedPaymentMethod) -> Unit
                val entry = second as NavBackStackEntry
                onNavigate(
                    entry.toRoute<PaymentMethodManagementDestinations.SelectedPaymentMethod>(),
                )
            }

            1 -> {
                val dialogViewModel = first as EditUsernameDialogViewModel
                val viewModel = second as ProfileViewModel
                val profileState = viewModel.readonlyProfileState.value as ProfileViewModel.ProfileState
                // A null username is shown as an empty string; confirming goes to MapLayerLambda
                // with request code 2.
                dialogViewModel.show(
                    currentUsername = profileState.username ?: "",
                    onConfirm = MapLayerLambda(
                        viewModel = viewModel,
                        requestCode = 2
                    )
                )
            }

            else -> {
                val onClick = first as (MenuAction) -> Unit
                val menuViewModel = second as MenuViewModel
                // A non-null value in userAccountFlow opens the profile; null opens onboarding.
                if (menuViewModel.userAccountFlow.value != null) {
                    onClick(MenuAction.OpenProfile)
                } else {
                    onClick(MenuAction.OpenOnboarding)
                }
            }
        }
    }
}
