/*
 * Sends speed trap events to the OBU proxy over the web socket and logs the result of the wrapped
 * reply. Nothing is returned to callers, so success or failure shows up only in the log.
 */
package landeto.cits.sdk.core.manager

import landeto.cits.sdk.core.http.CITSWebSocketManager
import landeto.cits.sdk.core.interfaces.CITSLogger
import landeto.cits.sdk.core.model.enums.obu.OBUProxyModule
import landeto.cits.sdk.core.model.request.SpeedTrapEventRequest
import landeto.cits.sdk.core.model.response.SpeedTrapEventResponse
import landeto.cits.sdk.core.utils.OBUProxyWrapperUtil

class SpeedTrapEventManager(private val webSocketManager: CITSWebSocketManager) {
    companion object {
        private const val TAG = "SpeedTrapEventManager"
    }

    private fun handleSpeedTrapEventResponse(stringObject: String) {
        // A reply that fails to parse is dropped without any log line.
        SpeedTrapEventResponse.fromMessage(stringObject)?.let {
            val message = when (it.success) {
                true -> {
                    "SpeedTrapEvent Successfully added: ${it.message}"
                }
                false -> {
                    "SpeedTrapEvent error: ${it.message}"
                }
            }

            CITSLogger.logInfo(TAG, message)
        }
    }

    fun sendSpeedTrapEvent(speedTrapEvent: SpeedTrapEventRequest) {
        CITSLogger.logInfo(TAG, "Sending speed trap event: ${speedTrapEvent.type}")
        webSocketManager.sendMessage(speedTrapEvent.speedTrapRequestString, OBUProxyModule.SPEED_TRAP_EVENT)
    }

    fun unwrapSpeedTrapEventResponse(message: String) {
        // If unwrapping fails, an error is logged and the reply is not parsed.
        val unwrapped = OBUProxyWrapperUtil.unwrapAsString(message)

        if (unwrapped != null) {
            handleSpeedTrapEventResponse(unwrapped)
        } else {
            CITSLogger.logError(TAG, "Error unwrapping speed trap event (306) message")
        }
    }
}
