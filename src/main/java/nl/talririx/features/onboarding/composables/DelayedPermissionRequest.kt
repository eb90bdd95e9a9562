package nl.talririx.features.onboarding.composables

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import pro.ProType
import telvemex.startPurchaseFlow

/** Waits half a second, then starts the purchase flow for [proType]. */
suspend fun delayedPermissionRequest(activity: OnboardingActivity, proType: ProType.Pro) {
    // The delay suspends, so cancelling the calling coroutine within the half second means the
    // purchase flow never starts.
    delay(0.5.toDuration(DurationUnit.SECONDS))
    activity.startPurchaseFlow(proType, activity.resultLauncher) { activity.onPurchaseResult(it, proType) }
}
