/*
 * Holds animated-visibility content that draws whichever alert the given state currently stores.
 */
package settings.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.launcher.factory.ToastManager

class AnimatedSettingsLambda(
    private val valueState: State<*>
) {
    /**
     * A null state value draws nothing.
     */
    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        (valueState.value as ToastManager.AlertState?)?.Content(null)
    }
}
