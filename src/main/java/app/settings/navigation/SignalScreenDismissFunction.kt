/*
 * Plays the test sound for a screen by calling the bound WarningsSettingsViewModel's playTestSound
 * with the screen alone, so its other parameters, such as isPremiumSignal, keep their defaults.
 */
package app.settings.navigation

import kotlin.jvm.internal.AdaptedFunctionReference
import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

class SignalScreenDismissFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function1<SignalScreens, Any?> {
    override fun invoke(screen: SignalScreens) {
        (this.receiver as WarningsSettingsViewModel).playTestSound(screen)
    }
}
