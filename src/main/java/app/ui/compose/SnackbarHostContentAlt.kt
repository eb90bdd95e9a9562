/*
 * Renders a Material 3 SnackbarHost for the passed state, the same line for line as
 * SnackbarHostContent.
 */
package app.ui.compose

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

class SnackbarHostContentAlt {

    @Composable
    operator fun invoke(hostState: SnackbarHostState) {
        SnackbarHost(hostState = hostState)
    }
}
