package app.ui.transition2

import androidx.compose.runtime.Composable

/** Back handling for sheets that close on back. */
object DismissEmailSentAction {
    @Composable
    fun BackHandler(onBack: () -> Unit) {
        androidx.activity.compose.BackHandler(onBack = onBack)
    }
}
