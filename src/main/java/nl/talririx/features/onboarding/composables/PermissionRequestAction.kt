/*
 * Starts the ProType.Pro purchase flow with the activity's result launcher and routes result codes
 * to onPurchaseResult.
 */
package nl.talririx.features.onboarding.composables

import pro.ProType
import telvemex.startPurchaseFlow

class PermissionRequestAction(private val receiver: OnboardingActivity) : () -> Unit {
    override fun invoke() {
        receiver.startPurchaseFlow(ProType.Pro, receiver.resultLauncher) { receiver.onPurchaseResult(it, ProType.Pro) }
    }
}
