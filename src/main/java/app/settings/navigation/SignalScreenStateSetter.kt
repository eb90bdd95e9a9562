/*
 * Forwards the screen and enabled flag as they are to the bound WarningsSettingsViewModel's
 * toggleWarningEnabled, casting the stored receiver on every invocation.
 */
package app.settings.navigation

import kotlin.jvm.internal.FunctionReferenceImpl
import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

class SignalScreenStateSetter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<SignalScreens, Boolean, Any?> {
    override fun invoke(screen: SignalScreens, enabled: Boolean) {
        (this.receiver as WarningsSettingsViewModel).toggleWarningEnabled(screen, enabled)
    }
}
