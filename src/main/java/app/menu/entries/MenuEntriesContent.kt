/*
 * Composes the profile entry: the profile screen plus its username, birth-date and confirmation
 * dialogs, all driven by the view models passed in. Each callback handed to ProfileScreen is built
 * inside remember, keyed on the view models or back stack it captures. Recompositions therefore
 * reuse the same object and make a new one only when one of those inputs changes. The three
 * dialogs are composed on every pass, after the screen.
 */
package app.menu.entries

import androidx.compose.ui.semantics.contentDescription
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.o_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.navigation3.runtime.NavBackStack
import app.bottomsheet.CountryPickerViewModel
import app.bottomsheet.GenderPickerBottomSheetViewModel
import app.compose.defaults.ActionRunnable
import app.map.overlay.LayerOrBackStackAction
import app.profile.ProfileScreen
import app.profile.ProfileViewModel
import app.ui.dialogs.ConfirmationDialog
import app.ui.dialogs.ConfirmationDialogViewModel
import app.ui.dialogs.EditBirthDateDialog
import app.ui.dialogs.EditBirthDateViewModel
import app.ui.dialogs.EditUsernameDialog
import app.ui.dialogs.EditUsernameDialogViewModel
import paymentmethod.NavActionRunnable
import paymentmethod.PaymentMethodActionHandler

class MenuEntriesContent(
	private val backStack: NavBackStack,
	private val profileViewModel: ProfileViewModel,
	private val countryPickerViewModel: CountryPickerViewModel,
	private val genderPickerViewModel: GenderPickerBottomSheetViewModel,
	private val confirmationDialogViewModel: ConfirmationDialogViewModel,
	private val editBirthDateViewModel: EditBirthDateViewModel,
	private val editUsernameDialogViewModel: EditUsernameDialogViewModel
) : Function2<Composer, Int, Unit> {
	@Composable
	override fun invoke(composer: Composer, changed: Int) {
		// With no keys, the same semantics lambda is kept for the life of this composition; it
		// gives the screen a fixed accessibility description.
		val modifier: androidx.compose.ui.semantics.SemanticsPropertyReceiver.() -> Unit = remember { { contentDescription = "Profile Screen" } }
		// false is mergeDescendants, so child nodes keep their own semantics rather than being
		// merged into this node.
		val modifier2 = Modifier.semantics(false, modifier)
		
		val action = remember(editUsernameDialogViewModel, profileViewModel) {
			NavActionRunnable(1, editUsernameDialogViewModel, profileViewModel)
		}
		val paymentMethodActionHandler = remember(editBirthDateViewModel, profileViewModel) {
			PaymentMethodActionHandler(1, profileViewModel, editBirthDateViewModel)
		}
		val defaultScaffoldComposables = remember(genderPickerViewModel, profileViewModel) {
			DefaultScaffoldComposables(genderPickerViewModel, profileViewModel)
		}
		val actionrunnable = remember(countryPickerViewModel, profileViewModel) {
			ActionRunnable(1, countryPickerViewModel, profileViewModel)
		}
		val layerOrBackStackAction = remember(backStack) {
			LayerOrBackStackAction(backStack, 1)
		}
		// Both back-stack callbacks are keyed only on backStack, so they survive changes to the
		// view models.
		val saveableStateAction = remember(backStack) {
			o_2(backStack, 4)
		}

		ProfileScreen(
			modifier = modifier2,
			viewModel = profileViewModel,
			confirmationDialogViewModel = confirmationDialogViewModel,
			onNavigateToLegal = action,
			paymentMethodActionHandler = paymentMethodActionHandler,
			defaultScaffoldComposables = defaultScaffoldComposables,
			onNavigateToCountryPicker = actionrunnable,
			onNavigateToChangeEmail = layerOrBackStackAction,
			onNavigateToChangePassword = saveableStateAction
		)
		EditUsernameDialog(null, editUsernameDialogViewModel)
		EditBirthDateDialog(null, editBirthDateViewModel)
		ConfirmationDialog(null, confirmationDialogViewModel)
	}
}
