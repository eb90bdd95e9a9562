/*
 * Shows the snackbars queued in the given SnackbarHostState using a Material 3 SnackbarHost, as a
 * callable object.
 */
package app.ui.compose

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

class SnackbarHostContent {

    @Composable
    operator fun invoke(hostState: SnackbarHostState) {
        SnackbarHost(hostState = hostState)
    }
}
