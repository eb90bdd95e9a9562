/*
 * Ignores both the screen and the boolean it receives and calls refreshState on the bound
 * WarningsSettingsViewModel, so a toggle wired to this callback only reloads that view model's
 * state.
 */
package app.settings.navigation

import kotlin.jvm.internal.FunctionReferenceImpl
import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

class SignalScreenRefreshFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<SignalScreens, Boolean, Any?> {
    override fun invoke(screen: SignalScreens, enabled: Boolean) {
        (this.receiver as WarningsSettingsViewModel).refreshState()
    }
}
