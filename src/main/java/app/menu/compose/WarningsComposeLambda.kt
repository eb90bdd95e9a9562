/*
 * Supplies composable lambdas for the menu: one draws the trailing text of a disabled speed camera
 * row, and the other renders the profile screen for a Profile route. The profile lambda resolves
 * its five view models with hiltViewModel, so each comes from the current ViewModelStoreOwner and
 * is reused across recompositions under that owner.
 */
package app.menu.compose

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation3.runtime.NavBackStack
import app.menu.entries.MenuEntryContent
import app.navigation.routes.Profile
import app.profile.ProfileEditViewModel
import app.profile.ProfileScreen
import app.profile.ProfileViewModel
import app.profile.menu.ProfileMenuContent
import app.ui.dialogs.ConfirmationDialogViewModel
import app.ui.dialogs.EditBirthDateViewModel
import app.ui.dialogs.EditUsernameDialogViewModel
import app.util3.isSpeedCamFavorite
import nl.talririx.fmcore.data.model.reports.SpeedCam

/**
 * disabledSpeedCamText checks the favorite status inside the returned lambda, so the status is
 * looked up again each time the row composes.
 */
internal object WarningsComposeLambda {

    /** Trailing text of a disabled speed camera row. */
    fun disabledSpeedCamText(speedCam: SpeedCam, context: Context): @Composable RowScope.() -> Unit = {
        AdditionalText(null, isSpeedCamFavorite(context, speedCam))
    }

    /** Profile entry of the menu; its view models are resolved through Hilt. */
    fun profileEntry(menuEntryContent: MenuEntryContent, backStack: NavBackStack): @Composable (Profile) -> Unit = {
        val profileViewModel = hiltViewModel<ProfileViewModel>()
        val profileEditViewModel = hiltViewModel<ProfileEditViewModel>()
        val editUsernameDialogViewModel = hiltViewModel<EditUsernameDialogViewModel>()
        val editBirthDateViewModel = hiltViewModel<EditBirthDateViewModel>()
        val confirmationDialogViewModel = hiltViewModel<ConfirmationDialogViewModel>()
        ProfileScreen(null, profileViewModel) {
            // The same profileViewModel instance is shared by ProfileScreen and this menu content,
            // which also receives the back stack and the menu entry content.
            ProfileMenuContent(
                backStack,
                menuEntryContent,
                profileEditViewModel,
                profileViewModel,
                editUsernameDialogViewModel,
                confirmationDialogViewModel,
                editBirthDateViewModel,
            )
        }
    }
}
