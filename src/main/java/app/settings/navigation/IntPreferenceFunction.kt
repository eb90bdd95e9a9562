/*
 * Stores a new auto-start sensitivity, then refreshes the bound AutoStartViewModel's observable
 * field from storage.
 */
package app.settings.navigation

import app.settings5.PreferenceKeys
import autostart.AutoStartViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class IntPreferenceFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Int, Any?> {
    override fun invoke(value: Int) {
        val vm = this.receiver as AutoStartViewModel
        PreferenceKeys.sensitivityAutoStart.putInt(value, vm.application)
        // The field takes a fresh read of the preference rather than value, so it holds whatever
        // storage returns after the write.
        vm.autoCloseAfterFiveMinutes.value =
            PreferenceKeys.sensitivityAutoStart.getInt(vm.application)
    }
}
