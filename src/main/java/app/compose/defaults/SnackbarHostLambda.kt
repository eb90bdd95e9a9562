package app.compose.defaults

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Snackbar host slot that renders [content], ignoring the host state.
 */
class SnackbarHostLambda(val content: ComposableLambda) : @Composable (SnackbarHostState) -> Unit {

    @Composable
    override fun invoke(hostState: SnackbarHostState) {
        // hostState is never read, so snackbars shown through it do not appear here.
        content(currentComposer, 0)
    }
}
