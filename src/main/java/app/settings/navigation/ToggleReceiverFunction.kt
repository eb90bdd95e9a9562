/*
 * Saves the motion auto-start toggle, then refreshes the bound AutoStartViewModel's observable
 * flag.
 */
package app.settings.navigation

import app.settings5.PreferenceKeys
import autostart.AutoStartViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class ToggleReceiverFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Boolean, Any?> {
    override fun invoke(enabled: Boolean) {
        val vm = this.receiver as AutoStartViewModel
        PreferenceKeys.motionAutoStart.putBoolean(vm.application, enabled)
        // The flag is read back through preferenceProvider rather than taken from enabled, so it
        // shows what that provider reports after the write.
        vm.autoStartOnMovementEnabled.value =
            vm.preferenceProvider.getAutoStartOnMovementEnabled(vm.application)
    }
}
