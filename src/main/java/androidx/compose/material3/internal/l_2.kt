/*
 * Runs one of three one-argument bodies chosen by classId, which is set in init from the
 * constructor argument: a helper call, a downward slide-out transition, or navigation options.
 */
package androidx.compose.material3.internal

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.spring
import androidx.navigation.NavOptionsBuilder
import navoptions.PopUpToConfig
import onboarding.navigation.OnboardingDestinations

class l_2(
    classId: Int
) : (Any?) -> Any? {
    // Selects which of the merged lambda bodies runs.
    private val classId: Int

    override fun invoke(p0: Any?): Any? {
        when (classId) {
            0 -> return AnchoredDraggableState.d(p0)
            1 -> {
                val scope = p0 as AnimatedContentTransitionScope<*>
                // Content leaves downward on a spring of stiffness 200, and the transition object
                // is returned rather than Unit.
                return scope.slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Down,
                    spring(stiffness = 200.0f)
                )
            }
            else -> {
                val builder = p0 as NavOptionsBuilder
                // Pops the back stack to OnboardingDestinations.Landing, configured by
                // PopUpToConfig(2).
                builder.popUpTo(
                    OnboardingDestinations.Landing,
                    PopUpToConfig(2)
                )
                builder.restoreState = true
                return Unit
            }
        }

    }

    init {
        this.classId = classId
    }
}
