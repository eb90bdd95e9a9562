/*
 * Reveals the landing screen in sequence: it fades the alpha animation up to 1, waits, then turns
 * on the email and content visibility states.
 */
package onboarding.landing

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class DelayedRevealCoroutine(
  val alphaAnimation: Animatable<Float, AnimationVector1D>,
  val emailVisible: MutableState<Boolean>,
  val contentVisible: MutableState<Boolean>,
) {
  suspend fun run() {
    alphaAnimation.animateTo(
      1f,
      tween(durationMillis = 1000),
    )
    // animateTo suspends until the one-second fade completes, so this delay starts afterwards and
    // the flags flip about two seconds after run begins.
    delay(1.toDuration(DurationUnit.SECONDS))
    emailVisible.value = true
    contentVisible.value = true
  }
}
