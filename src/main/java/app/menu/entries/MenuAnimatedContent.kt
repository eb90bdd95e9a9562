/*
 * Animated-visibility content that draws the current alert from state, or nothing when it is null.
 * Reading state.value here makes the content recompose when the alert changes.
 */
package app.menu.entries

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.launcher.factory.ToastManager

class MenuAnimatedContent(
    private val state: State<ToastManager.AlertState?>
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        p0: AnimatedVisibilityScope,
        p1: Composer,
        p2: Int
    ) {
        val alert = state.value ?: return
        alert.Content(modifier = null)
    }
}
