package bluetooth

import app.animation2.AnimationState
import app.dot.onboarding.DotOnboardingViewModel

/**
 * Called when the DOT has played a test sound of the onboarding (kind 0, the only kind): the
 * warning animation goes back to idle once the sound is over.
 */
class PlaySoundCallback(private val target: Any, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        (target as DotOnboardingViewModel).showAnimation(Pair(AnimationState.IDLE_STATE, false))
    }
}
