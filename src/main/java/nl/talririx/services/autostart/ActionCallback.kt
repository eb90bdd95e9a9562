package nl.talririx.services.autostart

import androidx.compose.runtime.MutableState
import nl.talririx.features.bledevices.models.data.TalririxDeviceChargingState
import nl.talririx.models.enums.AppIcon

// Kind 0 hands a charging state to the service, any other kind toggles a boolean state
class ActionCallback(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return (target as AutoStartDetectionService).handleChargingState(p1 as TalririxDeviceChargingState)
            else -> {
                val state = target as MutableState<Boolean>
                p1 as AppIcon
                state.value = !state.value
                return Unit
            }
        }
    }
}
