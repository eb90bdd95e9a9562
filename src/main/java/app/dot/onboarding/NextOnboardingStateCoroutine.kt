/*
 * Suspends for delayMs, then advances the onboarding view model to nextState, which may be null.
 */
package app.dot.onboarding

import kotlinx.coroutines.delay
import app.animation2.DotOnboardingState

internal suspend fun NextOnboardingStateCoroutine(
  delayMs: Long,
  viewModel: DotOnboardingViewModel,
  nextState: DotOnboardingState?
) {
  delay(delayMs)
  viewModel.advanceState(nextState)
}
