/*
 * Passes a screen, an enabled flag and an alert signal type to the bound
 * WarningsSettingsViewModel's updateSoundSignal, in that order. The receiver is cast inside
 * invoke, so a wrongly typed receiver fails only when the callback fires.
 */
package app.settings.navigation

import kotlin.jvm.internal.FunctionReferenceImpl
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

class SignalScreenTypeFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function3<SignalScreens, Boolean, AlertSignalTypes, Any?> {
    override fun invoke(
        screen: SignalScreens, enabled: Boolean, signalType: AlertSignalTypes,
    ) {
        (this.receiver as WarningsSettingsViewModel).updateSoundSignal(screen, enabled, signalType)
    }
}
