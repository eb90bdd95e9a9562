package app.main.ui

import app.launcher.factory.ToastManager
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/** The toast shown over the main screen's content (MainActivity.setUpContentComposeView); nothing while none is set. */
@Composable
fun AnimatedVisibilityScope.ContentStateLambda(contentState: State<ToastManager.AlertState?>) {
    contentState.value?.Content(null)
}
