package settings.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.launcher.factory.ToastManager

class AnimatedSettingsLambda(
    private val valueState: State<*>
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    /**
     * Draws nothing while the state holds null; a non-null value must be an AlertState.
     */
    override fun invoke(p1: AnimatedVisibilityScope, p2: Composer, p3: Int) {
        (valueState.value as ToastManager.AlertState?)?.Content(null, p2, 0)
    }
}
