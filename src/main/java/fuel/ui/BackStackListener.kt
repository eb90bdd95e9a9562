/*
 * Mirrors navigation into Compose state: on every destination change it records whether a back
 * step exists.
 */
package fuel.ui

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class BackStackListener(
    private val hasPreviousEntry: MutableState<Boolean>,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        // True whenever an entry lies beneath the current one.
        hasPreviousEntry.value = controller.previousBackStackEntry != null
    }
}
