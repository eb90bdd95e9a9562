/*
 * Deprecated Hilt activity that shows the menu navigation graph through Compose. It pulls eight
 * view models from the activity's ViewModelProvider, each reachable through both a private
 * delegate and an internal Lazy, and both paths yield one shared instance per class. Back presses
 * go through MenuBackPressCallback, which consults MenuViewModel's hardware back-stack state, and
 * CallbackRemover unregisters that callback when its Compose effect is disposed. As on the About
 * screen, it slides in from the bottom on creation and out to the bottom on finish.
 */
package nl.talririx.menu.presentation.deprecated

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavHostController
import app.bottomsheet.CountryPickerViewModel
import app.bottomsheet.GenderPickerViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.menu.dash.DashViewModel
import app.menu4.MenuDestination
import app.ui.dialogs.ConfirmationDialogViewModel
import app.ui.dialogs.EditBirthDateViewModel
import app.ui.dialogs.EditUsernameDialogViewModel
import app.menu.MenuViewModel
import app.profile.ProfileViewModel
import rge.tech.usuarios.R
import app.main.ui.NavHostComposable
import app.util3.overrideTransition

@Deprecated("")
@AndroidEntryPoint
class MenuActivity : Hilt_MenuActivity() {

    /**
     * The field names do not follow the types; mainViewModel, for instance, holds the
     * MenuViewModel that the back callback reads.
     */
    private val stateViewModel: DashViewModel by viewModels()
    private val accountViewModel: EditBirthDateViewModel by viewModels()
    private val routeViewModel: GenderPickerViewModel by viewModels()
    private val detailViewModel: EditUsernameDialogViewModel by viewModels()
    private val dialogViewModel: CountryPickerViewModel by viewModels()
    private val listViewModel: ConfirmationDialogViewModel by viewModels()
    private val mainViewModel: MenuViewModel by viewModels()
    private val menuViewModel: ProfileViewModel by viewModels()

    /*
     * The same view models as the menu graph reads them (app.menu4.MenuNavHostBuilder): each lazy resolves
     * to the activity's one instance of its class.
     */
    internal val menuViewModelLazy: Lazy<MenuViewModel> = viewModels()
    internal val profileViewModel: Lazy<ProfileViewModel> = viewModels()
    internal val dashViewModel: Lazy<DashViewModel> = viewModels()
    internal val editUsernameDialogViewModel: Lazy<EditUsernameDialogViewModel> = viewModels()
    internal val editBirthDateDialogViewModel: Lazy<EditBirthDateViewModel> = viewModels()
    internal val genderPickerViewModel: Lazy<GenderPickerViewModel> = viewModels()
    internal val countryPickerViewModel: Lazy<CountryPickerViewModel> = viewModels()
    internal val confirmationDialogViewModel: Lazy<ConfirmationDialogViewModel> = viewModels()

    class MenuBackPressCallback constructor(
        private val activity: MenuActivity,
        private val controller: NavHostController
    ) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            when {
                // On the Home destination back leaves the activity. Anywhere else MenuViewModel is
                // told first and then the NavHostController pops, so the view model's back stack
                // and the controller's stay in step.
                activity.mainViewModel.hardwareBackStackFlow.value is MenuDestination.Home -> {
                    activity.finish()
                }
                else -> {
                    activity.mainViewModel.navigateBack()
                    controller.popBackStack()
                }
            }
        }
    }

    /**
     * Removing the callback on dispose stops it from handling back presses after the composition
     * that registered it is gone.
     */
    class CallbackRemover(private val callback: MenuBackPressCallback) : DisposableEffectResult {
        override fun dispose() {
            callback.remove()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overrideTransition(
            this,
            R.anim.slide_in_bottom,
            R.anim.do_nothing
        )
        
        observeDarkTheme()


        setContent(
            content = composableLambdaInstance(2017431273, true, NavHostComposable(this, 1))
                as @Composable () -> Unit
        )
    }

    /**
     * Overriding finish gives every exit, including the one from the back callback, the
     * slide-out-to-bottom animation.
     */
    override fun finish() {
        super.finish()
        overrideTransition(
            this,
            R.anim.do_nothing,
            R.anim.slide_out_bottom
        )
    }
}
