package app.animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically

/** How an alert shown at the bottom of a screen comes and goes: it slides up into place and fades in, and back. */
object AlertTransitions {
    fun enter(): EnterTransition = slideInVertically { height -> height } + fadeIn()

    fun exit(): ExitTransition = slideOutVertically { height -> height } + fadeOut()
}
