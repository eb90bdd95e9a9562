/*
 * Persists the force-system-volume choice and mirrors it into the bound SoundViewModel's
 * observable state.
 */
package app.settings.navigation

import app.progress.PrefKeys
import composables.settings.sound.SoundViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class BooleanPreferenceLambda(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Boolean, Any?> {
    override fun invoke(enabled: Boolean): Any? {
        val vm = this.receiver as SoundViewModel
        PrefKeys.forceSystemVolume.putBoolean(vm.application, enabled)
        // The preference is written first, and the state is then set from the argument itself
        // rather than reread from storage.
        vm.forceSystemVolumeState.value = enabled
        return Unit
    }
}
