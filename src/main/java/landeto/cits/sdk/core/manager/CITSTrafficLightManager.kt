/*
 * Keeps a single portal of traffic lights that share one commonID, with each light stored at its
 * lane uniformIndex. Add, remove and update events change the array under @Synchronized. Each
 * change then goes through onPortalChanged, which cancels any pending delivery and schedules a new
 * one through runOnMainThread. That delivery passes portalChangeCallback a copy of the array, or
 * null when the portal is empty.
 */
package landeto.cits.sdk.core.manager

import landeto.cits.sdk.core.extensions.runOnMainThread
import landeto.cits.sdk.core.interfaces.CITSLogger
import landeto.cits.sdk.core.model.response.TrafficLight
import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class CITSTrafficLightManager(private val portalChangeCallback: (Array<TrafficLight?>?) -> Unit) {
    private var currentCommonId: String? = null
    private var currentPortal = arrayOfNulls<TrafficLight>(0)
    private var invokeCallbackJob: Job? = null

    /**
     * Returns the live array rather than a copy, so callers see later writes to it.
     */
    fun getCurrentPortal(): Array<TrafficLight?> {
        return currentPortal
    }

    private fun onPortalChanged(clearAll: Boolean = false, log: Boolean = true) {
        // Cancelling the earlier job means rapid successive changes deliver only the latest
        // snapshot if the earlier one has not run yet.
        invokeCallbackJob?.cancel()
        // Snapshot of the portal, or null when the portal is empty
        val portalValue by lazy { if (currentPortal.isNotEmpty()) currentPortal.copyOf() else null }
        val invokeCallback = {
            val builder = StringBuilder()
            portalValue?.forEachIndexed { i, item -> builder.append("$i: $item\n") }
            if (log) {
                CITSLogger.logInfo(TAG, "portal($currentCommonId) changed with:\n${
                    if (builder.isEmpty()) "empty" else builder
                }")
            }

            if (portalValue.isNullOrEmpty())
                currentCommonId = null

            invokeCallbackJob = runOnMainThread {
                // Add and remove pass clearAll, so the callback waits ADD_DELAY (100 ms), while
                // updates deliver immediately.
                if (clearAll)
                    delay(ADD_DELAY)
                portalChangeCallback(portalValue)
            }
        }
        invokeCallback()
    }

    @Synchronized
    fun onBaseEventAdded(baseEvent: BaseEvent) {
        if (baseEvent !is TrafficLight) return
        if (baseEvent.trafficLightInfo.commonID == currentCommonId) {
            CITSLogger.logInfo(TAG, "Traffic light commonId is same of commonId: $currentCommonId and added to current portal")
        } else {
            currentCommonId = baseEvent.trafficLightInfo.commonID
            // Sized maxUniformIndex + 1 so indices 0 to max fit; for example, a max of 2 gives 3
            // slots, and an index of 3 would throw ArrayIndexOutOfBoundsException.
            currentPortal = arrayOfNulls(baseEvent.laneInfo.maxUniformIndex + 1)
            CITSLogger.logInfo(TAG, "Traffic light commonId is not same and new portal is started with commonId: $currentCommonId")
        }

        CITSLogger.logInfo(TAG, "Traffic light added: $baseEvent")

        // An event with a uniformIndex already in use overwrites the earlier light.
        currentPortal[baseEvent.laneInfo.uniformIndex] = baseEvent
        onPortalChanged(clearAll = true)
    }

    @Synchronized
    fun onBaseEventRemoved(baseEvent: BaseEvent) {
        if (baseEvent !is TrafficLight) return
        CITSLogger.logInfo(TAG, "Traffic light removed: $baseEvent")
        if (baseEvent.trafficLightInfo.commonID == currentCommonId) {
            CITSLogger.logInfo(TAG, "Traffic light removed from the portal with commonId: $currentCommonId")
            currentPortal[baseEvent.laneInfo.uniformIndex] = null
            // Once every slot is null, the portal is reset to empty, so the snapshot becomes null
            // and onPortalChanged clears currentCommonId.
            currentPortal.firstOrNull { it != null }
                ?: run { currentPortal = arrayOfNulls(0) }
            onPortalChanged(clearAll = true)
        }
    }

    @Synchronized
    fun onBaseEventUpdated(baseEvent: BaseEvent) {
        if (baseEvent !is TrafficLight) return
        if (baseEvent.trafficLightInfo.commonID == currentCommonId) {
            // Updates for any other commonID are ignored, and updates are delivered without
            // logging.
            currentPortal[baseEvent.laneInfo.uniformIndex] = baseEvent
            onPortalChanged(log = false)
        }
    }

    companion object {
        private const val TAG = "CITSTrafficLightManager"

        private const val ADD_DELAY = 100L
    }
}
