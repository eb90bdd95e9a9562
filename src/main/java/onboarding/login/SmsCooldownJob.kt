/*
 * Counts viewModel.smsCooldown down from two minutes in one-second steps, then sets it to null.
 */
package onboarding.login

import java.time.Duration

internal class SmsCooldownJob(private val viewModel: OnboardingLoginRegisterViewModel) {

	suspend operator fun invoke() {
		val mutableCooldownFlow = viewModel.smsCooldown

		val initialCooldown = Duration.ofMinutes(2L)
		var countdownDuration = initialCooldown

		mutableCooldownFlow.value = countdownDuration
		// Publishes 2:00 first, then 1:59 down to 0:00 over 120 ticks, before the final null.
		while (countdownDuration > Duration.ZERO) {
			kotlinx.coroutines.delay(1000L)
			countdownDuration = countdownDuration.minus(Duration.ofSeconds(1L))
			mutableCooldownFlow.value = countdownDuration
		}

		mutableCooldownFlow.value = null
	}
}
