package app.composables2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.spring
import androidx.compose.ui.geometry.Offset
import androidx.navigation.PopUpToBuilder
import app.settings.navigation.NavItem

/**
 * Navigation callbacks selected by [kind]: no-op handlers, a slide-up
 * transition and pop-up-to options.
 */
class NavigationAction(val kind: Int) : Function1<Any?, Any?> {

    /**
     * p1's type depends on kind, and a mismatch throws ClassCastException. Kind 0 and the else
     * branch only cast and ignore the value.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // no-op unit lambda
        0 -> {
            val navItem = p1 as NavItem
            Unit
        }
        // slide up with a spring animation
        1 -> {
            val anim = p1 as AnimatedContentTransitionScope<*>
            // Stiffness 200 is softer than the default spring, so the slide settles more slowly.
            anim.slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Up,
                spring(stiffness = 200f)
            )
        }
        // pop-up-to config
        2 -> {
            val builder = p1 as PopUpToBuilder
            // Saves the state of popped destinations for later restore. The pop-up-to destination
            // itself stays on the stack.
            builder.saveState = true
            builder.inclusive = false
            Unit
        }
        // no-op unit lambda
        else -> {
            val offset = p1 as Offset
            Unit
        }
    }
}
