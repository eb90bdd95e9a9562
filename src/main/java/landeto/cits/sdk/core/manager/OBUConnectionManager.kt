package landeto.cits.sdk.core.manager

import android.os.Handler
import android.os.Looper
import landeto.cits.sdk.core.http.CITSWebSocketManager
import landeto.cits.sdk.core.interfaces.CITSLogger
import landeto.cits.sdk.core.interfaces.ConnectionStatusListener
import landeto.cits.sdk.core.model.data.OBUModuleGroup
import landeto.cits.sdk.core.model.enums.BMConnectionStatus
import landeto.cits.sdk.core.model.response.obu.ConnectionStatusUpdate
import landeto.cits.sdk.core.utils.OBUProxyWrapperUtil

class OBUConnectionManager(
    private val webSocketManager: CITSWebSocketManager,
    private val citsModuleConnectionChangedCallback: (Boolean) -> Unit
) {
    companion object {
        private const val TAG = "OBUConnectionManager"

        private const val SUCCESS = "success"

        /**
         * Shared by every instance through the companion object. Each group should sit in exactly
         * one of this set and the disabled set.
         */
        val enabledOBUModuleGroups: MutableSet<OBUModuleGroup> = mutableSetOf()
        /**
         * All groups start disabled. destroy() restores this state.
         */
        val disabledOBUModuleGroups: MutableSet<OBUModuleGroup> = mutableSetOf(
            OBUModuleGroup.FLUX,
            OBUModuleGroup.FCD,
            OBUModuleGroup.CITS,
            OBUModuleGroup.TOLL
        )

        /**
         * Recomputed on every read. The order follows insertion into enabledOBUModuleGroups,
         * because mutableSetOf keeps insertion order.
         */
        val enabledOBUModuleGroupKeys: List<String>
            get() = enabledOBUModuleGroups.map { it.key }

        private fun getAllOBUModuleGroups(): List<OBUModuleGroup> {
            return OBUModuleGroup.values().toList()
        }
    }

    val speedTrapEventManager: SpeedTrapEventManager = SpeedTrapEventManager(webSocketManager)

    var connectionStatusListener: ConnectionStatusListener? = null

    var usingOBUProxy = false

    private var moduleCallBackHandler = Handler(Looper.getMainLooper())

    /**
     * Private function called in enableModuleGroup and disableModuleGroup. Resets the callback of each module to be updated.
     * @param callback: Optional callback called when all enabled modules and disabled modules are retrieved or timeout of 2s is reached
     */
    private fun callbackTimeOut(module: OBUModuleGroup, callback: ((Boolean) -> Unit?)? = null) {
        // After 2 s with no status change, the caller gets false and the module's callback is
        // cleared. The handler is shared by all modules, but a status change cancels only this
        // call's own timeout.
        val timeout = Runnable {
            module.statusChangedCallback = null
            callback?.invoke(false)
        }
        moduleCallBackHandler.postDelayed(timeout, 2000)

        // Invoked with true by handleClientUpdateResponse or handleConnectionStatusUpdate once the
        // module's status settles.
        module.statusChangedCallback = { moduleStatusChanged ->
            moduleCallBackHandler.removeCallbacks(timeout)
            callback?.invoke(moduleStatusChanged)
        }
    }

    fun destroy() {
        enabledOBUModuleGroups.clear()
        disabledOBUModuleGroups.addAll(OBUModuleGroup.values())
    }

    /**
     * Disable a single module for OBU
     * @param module: The OBU module to disable.
     * @param callback: Optional callback called when action is completed.
     */
    fun disableModuleGroup(module: OBUModuleGroup, callback: ((Boolean) -> Unit?)? = null) {
        CITSLogger.logInfo(TAG, "[Location DEBUG] Trying to disable module: ${module.key}")
        // The callback is registered before the request is sent, so a fast response still finds
        // it.
        callbackTimeOut(module, callback)
        updateModuleGroup(false, module)
    }

    /**
     * Enable a single module for OBU
     * @param module: The OBU module to enable.
     * @param callback: Optional callback called when action is completed.
     */
    fun enableModuleGroup(module: OBUModuleGroup, callback: ((Boolean) -> Unit?)? = null) {
        CITSLogger.logInfo(TAG, "Trying to enable module: ${module.key}")
        callbackTimeOut(module, callback)
        updateModuleGroup(true, module)
    }

    internal fun handleClientUpdateResponse(response: String) {
        CITSLogger.logInfo(TAG, "[Location DEBUG] handleClientUpdateResponse()")

        val unwrapped = OBUProxyWrapperUtil.unwrapAsJSONObject(response)

        val errorMessage = when {
            unwrapped == null -> "[Location DEBUG] Client update: could not parse message."
            !unwrapped.has(SUCCESS) -> "[Location DEBUG] Client update: response had no `success` value."
            else -> null
        }

        if (errorMessage != null) {
            CITSLogger.logInfo(TAG, errorMessage)
            return
        }

        // unwrapped is non-null here because of the early return above.
        val updateSuccess = unwrapped?.getBoolean(SUCCESS)
        CITSLogger.logInfo(TAG, "[Location DEBUG] Client update successful: $updateSuccess")

        // A false or missing result changes no status, so pending callbacks end through the 2 s
        // timeout with false.
        if (updateSuccess == true) {
            enabledOBUModuleGroups.forEach {
                CITSLogger.logInfo(TAG, "[Location DEBUG] ${it.key} enabled")

                // CITS is skipped. Its status and callback are settled only by
                // handleConnectionStatusUpdate, which also notifies
                // citsModuleConnectionChangedCallback.
                if (it != OBUModuleGroup.CITS) {
                    it.connectionStatus = BMConnectionStatus.CONNECTED
                    it.statusChangedCallback?.invoke(true)
                    it.statusChangedCallback = null
                }
            }

            disabledOBUModuleGroups.forEach {
                CITSLogger.logInfo(TAG, "[Location DEBUG] ${it.key} disabled")

                it.connectionStatus = BMConnectionStatus.DISCONNECTED
                it.statusChangedCallback?.invoke(true)
                it.statusChangedCallback = null
            }
        }
    }

    /**
     * Update callback.
     * @param message: The message to parse.
     */
    internal fun handleConnectionStatusUpdate(message: String) {
        CITSLogger.logInfo(TAG, "[Location DEBUG] handleConnectionStatusUpdate()")

        val update = ConnectionStatusUpdate.fromMessage(message)

        update?.let {
            CITSLogger.logInfo(TAG, "[Location DEBUG] Module connection status update received for ${it.module}: ${it.status}")

            CITSLogger.logInfo(TAG, "Module connection status update received for ${it.module}: ${it.status}")

            // Any status string other than these two, including an unexpected one, counts as
            // DISCONNECTED.
            val status = when (it.status) {
                "connected" -> BMConnectionStatus.CONNECTED
                "reconnecting" -> BMConnectionStatus.RECONNECTING
                else -> BMConnectionStatus.DISCONNECTED
            }

            val module = getAllOBUModuleGroups().firstOrNull { module -> module.key == it.module }

            if (module != null) {
                module.connectionStatus = status

                // RECONNECTING keeps the callback pending, so a later connected or disconnected
                // update, or the timeout, resolves it.
                if (status != BMConnectionStatus.RECONNECTING) {
                    module.statusChangedCallback?.invoke(true)
                    module.statusChangedCallback = null
                }

                // Fires on every CONNECTED or DISCONNECTED update for CITS, even when the status
                // is unchanged. RECONNECTING never fires it.
                if (module == OBUModuleGroup.CITS) {
                    if (module.connectionStatus == BMConnectionStatus.CONNECTED) {
                        citsModuleConnectionChangedCallback.invoke(true)
                    } else if (module.connectionStatus == BMConnectionStatus.DISCONNECTED) {
                        citsModuleConnectionChangedCallback.invoke(false)
                    }
                }
            } else {
                CITSLogger.logInfo(TAG, "Could not handle module update message, ${it.module} is unknown.")
            }
        }
    }

    fun isCitsModuleEnabled(): Boolean {
        return enabledOBUModuleGroups.contains(OBUModuleGroup.CITS)
    }

    /**
     * Updates module groups when a new message with the full list of connected modules is received.
     * Should not be called from anywhere else.
     */
    internal fun onHelloMessageReceived() {
        CITSLogger.logInfo(TAG, "Initial OBU modules connected: $enabledOBUModuleGroupKeys")

        // Expects enabledOBUModuleGroups to already hold the groups reported by the hello message.
        // This only syncs the disabled set and statuses.
        enabledOBUModuleGroups.forEach {
            disabledOBUModuleGroups.remove(it)

            if (it != OBUModuleGroup.CITS) {
                it.connectionStatus = BMConnectionStatus.CONNECTED
            }
        }
    }

    /**
     * Updates a module group to match what was set in `enabledOBUModuleGroups`.
     * @param enable: Determines if the module will be enabled or disabled.
     * @param moduleGroup: The module to be enabled/disabled.
     */
    private fun updateModuleGroup(enable: Boolean, moduleGroup: OBUModuleGroup) {
        // The local sets change even when the request below cannot be sent.
        if (enable) {
            enabledOBUModuleGroups.add(moduleGroup)
            disabledOBUModuleGroups.remove(moduleGroup)
        } else {
            enabledOBUModuleGroups.remove(moduleGroup)
            disabledOBUModuleGroups.add(moduleGroup)
        }

        updateObuModuleGroups()
    }

    /**
     * Sends a message containing all currently enabled modules.
     * Only works if usingOBUProxy is true and the web socket is ready to send.
     */
    private fun updateObuModuleGroups() {
        // When the request is not sent, nothing answers, so the pending callback times out with
        // false.
        if (!usingOBUProxy || !webSocketManager.readyToSend) {
            CITSLogger.logInfo(TAG, "[Location DEBUG] Could not send module update request")
            return
        }

        CITSLogger.logInfo(TAG, "[Location DEBUG] Trying to update OBU modules. Enabled modules: $enabledOBUModuleGroupKeys")
        // Sends the full list of enabled keys, not only the changed group.
        if (!webSocketManager.updateOBUProxyModuleGroups(enabledOBUModuleGroupKeys)) {
            CITSLogger.logInfo(TAG, "[Location DEBUG] Tried to send module update request, but failed.")
        }
    }
}
