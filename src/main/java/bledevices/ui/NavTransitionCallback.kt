/*
 * Packs several callbacks into one Function1, chosen by the integer kind. Kinds 0 to 2 only cast
 * their argument (Boolean, TextLayoutResult, CategoryBase) and return Unit, so a wrong argument
 * type throws ClassCastException. Kind 3 builds an upward slide-in; any other kind builds a
 * slide-out toward End.
 */
package bledevices.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.spring
import androidx.compose.ui.text.TextLayoutResult
import app.settings.navigation.CategoryBase

class NavTransitionCallback(
    private val kind: Int,
) : Function1<Any, Any> {
    override fun invoke(target: Any): Any {
        when (kind) {
            0 -> {
                target as Boolean
                return Unit
            }
            1 -> {
                // A text-layout callback that keeps nothing.
                target as TextLayoutResult
                return Unit
            }
            2 -> {
                target as CategoryBase
                return Unit
            }
            // A stiffness of 200f matches Compose's Spring.StiffnessLow, so the slide settles more
            // slowly than the default spring.
            3 -> return (target as AnimatedContentTransitionScope<*>).slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Up,
                spring(stiffness = 200f)
            )
            else -> return (target as AnimatedContentTransitionScope<*>).slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.End
            )
        }
    }
}
