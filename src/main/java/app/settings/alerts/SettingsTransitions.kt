package app.settings.alerts

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically

/** How an in-app toast comes and goes: up from the bottom edge, and back down. */
object SettingsTransitions {
    @JvmStatic
    fun enterTransition(): EnterTransition = fadeIn() + slideInVertically { it }

    @JvmStatic
    fun exitTransition(): ExitTransition = fadeOut() + slideOutVertically { it }
}
