/*
 * Closes a dismissable parking UI in a fixed order. It clears focus, hides the soft keyboard and
 * runs the dismiss callback. Only when the destination given at construction is the Details route
 * does it also pop one entry off the back stack.
 */
package app.parking.ui

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import nl.talririx.parking.domain.navigation.ParkingDestinations

class FocusResetAction(
    private val focusRequester: FocusRequester,
    private val keyboardController: SoftwareKeyboardController?,
    private val onDismiss: () -> Unit,
    private val currentDestination: NavDestination?,
    private val navController: NavHostController
) : Function0<Unit> {

    override operator fun invoke() {
        // Free focused item
        focusRequester.freeFocus()
        keyboardController?.hide()

        onDismiss.invoke()

        // Verify if the current route is the Details one
        val isInHistoryScreen =
            currentDestination?.hasRoute<ParkingDestinations.Details>() == true

        // currentDestination is fixed when the action is created, so this check uses that
        // destination rather than the one current when invoke runs.
        if (isInHistoryScreen) {
            navController.popBackStack()
        }
    }
}
