/*
 * Supplies app-wide transition defaults.
 */
package app.ui.transition2

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

object TransitionDefaults {

    /**
     * A zero-length tween makes screens appear and vanish at once, with no visible fade.
     */
    val DefaultEnterTransition: EnterTransition = fadeIn(tween(0))

    val DefaultExitTransition: ExitTransition = fadeOut(tween(0))

    /**
     * No inset on any side.
     */
    val defaultPadding: PaddingValues = PaddingValues(0.dp)
}
