/*
 * Sorts incoming JSON messages by kind and keeps a list of live events, at most one per event ID,
 * reporting each add, update and delete to the public listeners and to the traffic light and
 * matrix sign managers. analyzeMessage tests the message kinds in a fixed order, and the first
 * match wins. Parking, priority-response, slow-moving-vehicle and error messages are forwarded
 * without being stored. Location, configuration and registration updates are passed on to the
 * traffic sign manager, and location also goes to the matrix sign manager when it asks for it.
 */
package landeto.cits.sdk.core.manager

import android.content.Context
import android.location.Location

import landeto.cits.sdk.core.extensions.getGeneralEvent
import landeto.cits.sdk.core.extensions.getParkingEvent
import landeto.cits.sdk.core.extensions.getSlowMovingVehicleEvent
import landeto.cits.sdk.core.extensions.isErrorEvent
import landeto.cits.sdk.core.extensions.isEventDeletion
import landeto.cits.sdk.core.extensions.isTLCPriorityResponse
import landeto.cits.sdk.core.extensions.isTimestamp
import landeto.cits.sdk.core.interfaces.CITSEventListener
import landeto.cits.sdk.core.interfaces.CITSLogger
import landeto.cits.sdk.core.interfaces.CITSMatrixSignListener
import landeto.cits.sdk.core.interfaces.QualaLinEventListener
import landeto.cits.sdk.core.interfaces.CITSSlowMovingVehicleEventListener
import landeto.cits.sdk.core.interfaces.CITSTrafficLightListener
import landeto.cits.sdk.core.interfaces.PriorityResponseListener
import landeto.cits.sdk.core.manager.traffic_sign.CITSTrafficSignListener
import landeto.cits.sdk.core.manager.traffic_sign.CITSTrafficSignManager
import landeto.cits.sdk.core.manager.traffic_sign.models.TrafficSign
import landeto.cits.sdk.core.model.data.CITSConfiguration
import landeto.cits.sdk.core.model.data.CITSRegistration
import landeto.cits.sdk.core.model.response.TLCPriority
import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent
import landeto.cits.sdk.core.model.response.generalObjects.UnknownEvent
import landeto.cits.sdk.core.model.response.parking.BaseParkingEvent
import landeto.cits.sdk.core.model.response.special.ErrorType
import landeto.cits.sdk.core.model.response.special.Timestamp

import com.google.gson.Gson

import org.json.JSONException
import org.json.JSONObject

/**
 * The context is used only to build the traffic sign manager, and errorEventCallback receives
 * every ErrorType parsed from an error message.
 */
class CITSEventManager(
    context: Context,
    private val errorEventCallback: (ErrorType) -> Unit
) {

    var eventListener: CITSEventListener? = null
    var parkingEventListener: QualaLinEventListener? = null
    var trafficLightListener: CITSTrafficLightListener? = null
    var priorityResponseListener: PriorityResponseListener? = null
    /**
     * Updates replace an entry in place, so the list keeps the order in which each event ID first
     * arrived.
     */
    private var allEvents = ArrayList<BaseEvent>()

    var matrixSignListener: CITSMatrixSignListener? = null

    var trafficSignListener: CITSTrafficSignListener? = null

    companion object {
        private const val TAG = "EventManager"
    }

    /**
     * The lambda reads trafficLightListener each time it runs, so a listener set after
     * construction still receives portal updates.
     */
    private val trafficLightManager = CITSTrafficLightManager { portalInfo ->
        trafficLightListener?.onTrafficLightPortal(portalInfo)
    }

    /**
     * Each callback looks up matrixSignListener at call time and does nothing while it is null.
     */
    private val matrixSignManager = CITSMatrixSignManager(
        activePortalUpdatedCallback = {
            matrixSignListener?.onActiveMatrixSignChanged(it)
        },
        laneClosedCallback = { laneClosed, laneClosedType, updatedInArea ->
            matrixSignListener?.onMatrixSignLaneClosedUpcoming(
                laneClosed,
                laneClosedType,
                updatedInArea
            )
        },
        sortedMatrixSignsInAreaCallback = { lanes ->
            matrixSignListener?.onMatrixSignsInAreaChanged(lanes)
        }
    )

    /**
     * Relays each traffic sign change to the public trafficSignListener and logs it, even when no
     * listener is set.
     */
    private val trafficSignManager = CITSTrafficSignManager(context, object: CITSTrafficSignListener {
        override fun onTrafficSignAdded(trafficSign: TrafficSign) {
            trafficSignListener?.onTrafficSignAdded(trafficSign)
            CITSLogger.logInfo("CITSEventManager", "Traffic sign active: $trafficSign")
        }

        override fun onTrafficSignRemoved(trafficSign: TrafficSign) {
            trafficSignListener?.onTrafficSignRemoved(trafficSign)
            CITSLogger.logInfo("CITSEventManager", "Traffic sign removed: $trafficSign")
        }

        override fun onTrafficSignsInAreaChanged(trafficSigns: List<TrafficSign>) {
            trafficSignListener?.onTrafficSignsInAreaChanged(trafficSigns)
            CITSLogger.logInfo("CITSEventManager", "Traffic signs in area changed: ${trafficSigns.size}")
        }
    })

    /**
     * Returns true only for a new ID. For example, with [A, B, C] an incoming B replaces index 1
     * and returns false, while D is appended and returns true. The scan stops at the first match.
     */
    private fun addEvent(event: BaseEvent): Boolean {
        var isAdded = true
        val size = allEvents.size
        for (i in 0 until size) {
            if (allEvents[i].info.eventID == event.info.eventID) {
                allEvents.removeAt(i)
                allEvents.add(i, event)
                isAdded = false
                break
            }
        }

        if (isAdded) {
            this.allEvents.add(event)
            CITSLogger.logDebug(TAG, "New event added: ${event.info.eventID}")
        } else {
            CITSLogger.logDebug(TAG, "Existing event updated: ${event.info.eventID}")
        }
        return isAdded
    }

    /**
     * A message that no earlier check matched is wrapped and then stored and reported like any
     * general event.
     */
    private fun addUnknownEvent(jsonMessage: JSONObject) {
        val unknownEvent = UnknownEvent(jsonMessage)
        analyzeBaseEvent(unknownEvent)
    }

    /**
     * On deletion the managers are told about the incoming event first. deleteEvent then tells
     * them again, with the stored instance, only if that ID is held. A new ID triggers
     * onEventAdded, while a known ID triggers onEventChanged.
     */
    private fun analyzeBaseEvent(event: BaseEvent) {
        if (event.info.isDeleted) {
            trafficLightManager.onBaseEventRemoved(event)
            matrixSignManager.onBaseEventRemoved(event)
            deleteEvent(event.info.eventID)
        } else {
            val added: Boolean = addEvent(event)
            if (added) {
                eventListener?.onEventAdded(event)
                trafficLightManager.onBaseEventAdded(event)
                matrixSignManager.onBaseEventAdded(event)
            } else {
                eventListener?.onEventChanged(event)
                trafficLightManager.onBaseEventUpdated(event)
                matrixSignManager.onBaseEventUpdated(event)
            }
        }
    }

    /**
     * Parking events are not stored or deduplicated, so every message reaches onParkingEventAdded.
     */
    private fun analyzeBaseParkingEvent(event: BaseParkingEvent) {
        parkingEventListener?.onParkingEventAdded(event)
    }

    /**
     * Needs info.eventID. If it is missing, the JSONException is printed and nothing is deleted,
     * and an unknown ID is a no-op.
     */
    private fun analyzeDeleteEvent(jsonMessage: JSONObject) {
        try {
            val info = jsonMessage.getJSONObject("info")
            val eventID = info.getString("eventID")
            deleteEvent(eventID)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * If ErrorType cannot be built from the message, errorEventCallback is not called.
     */
    private fun analyzeErrorEvent(jsonMessage: JSONObject) {
        try {
            val errorType = ErrorType(jsonMessage)
            errorEventCallback(errorType)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * The JSON is parsed into TLCPriority by Gson from its string form. Any failure is logged, and
     * the listener is not called.
     */
    private fun analyzeTLCPriorityResponse(jsonMessage: JSONObject) {
        try {
            val response: TLCPriority = Gson().fromJson(
                jsonMessage.toString(),
                TLCPriority::class.java
            )
            priorityResponseListener?.onPriorityResponse(response)
        } catch (e: Exception) {
            CITSLogger.logError(TAG, "Error parsing TLC priority: $e")
        }
    }

    /**
     * A timestamp goes through the general path, so it is stored and replaced under its own event
     * ID.
     */
    private fun analyzeTimestamp(jsonMessage: JSONObject) {
        try {
            val event = Timestamp(jsonMessage)
            analyzeBaseEvent(event)
        } catch (e: Exception) {
            CITSLogger.logError(TAG, "Error analyzing timestamp: $e")
        }
    }

    /**
     * The managers and eventListener are notified before removeAt, so during those callbacks
     * actualEvents still contains the event.
     */
    private fun deleteEvent(eventID: String) {
        var index = -1
        val size = allEvents.size
        for (i in 0 until size) {
            if (allEvents[i].info.eventID == eventID) {
                index = i
                break
            }
        }

        if (index != -1) {
            val event = allEvents[index]
            trafficLightManager.onBaseEventRemoved(event)
            matrixSignManager.onBaseEventRemoved(event)

            eventListener?.onEventDeleted(event)
            allEvents.removeAt(index)
            CITSLogger.logDebug(TAG, "Event deleted $eventID")
        }
    }

    /**
     * analyzeMessage never calls this, so callers must route these messages here themselves. When
     * the parser returns null, the message is dropped silently.
     */
    fun analyseSlowMovingVehicleEvent(jsonMessage: JSONObject) {
        val event = jsonMessage.getSlowMovingVehicleEvent()
        if (event != null) {
            slowMovingVehicleEventListener?.onEvent(event)
        }
    }

    var slowMovingVehicleEventListener: CITSSlowMovingVehicleEventListener? = null

    /**
     * Checks run as priority response, timestamp, deletion, error, parking, general and then
     * unknown. A message that fits two kinds is handled only by the earlier check.
     */
    fun analyzeMessage(jsonMessage: JSONObject) {
        if (jsonMessage.isTLCPriorityResponse()) {
            analyzeTLCPriorityResponse(jsonMessage)
            return
        }

        if (jsonMessage.isTimestamp()) {
            analyzeTimestamp(jsonMessage)
            return
        }

        if (jsonMessage.isEventDeletion()) {
            analyzeDeleteEvent(jsonMessage)
            return
        }

        if (jsonMessage.isErrorEvent()) {
            analyzeErrorEvent(jsonMessage)
            return
        }

        val parkingEvent = jsonMessage.getParkingEvent()
        if (parkingEvent != null) {
            analyzeBaseParkingEvent(parkingEvent)
            return
        }

        val generalEvent = jsonMessage.getGeneralEvent()
        if (generalEvent != null) {
            analyzeBaseEvent(generalEvent)
            return
        }

        addUnknownEvent(jsonMessage)
    }

    /**
     * Listeners get one bulk notice instead of a deletion per event. The traffic light and matrix
     * sign managers are not told.
     */
    fun clearEvents() {
        allEvents.clear()
        eventListener?.onDeleteAllEvents()
        parkingEventListener?.onDeleteAllParkingEvents()
        CITSLogger.logDebug(TAG, "All events cleared")
    }

    /**
     * Empties the list without any callbacks and drops only eventListener, so the other listeners
     * and managers stay attached.
     */
    fun destroy() {
        allEvents.clear()
        eventListener = null
    }

    /**
     * Returns a shallow copy, so callers cannot change the stored list, but the event objects
     * themselves are shared.
     */
    val actualEvents: ArrayList<BaseEvent>
        get() = ArrayList(allEvents)

    /**
     * The matrix sign portal is recomputed only while the manager asks for it, but the traffic
     * sign manager receives every location.
     */
    internal fun onLocationUpdate(location: Location) {
        if (matrixSignManager.checkActiveMatrixSignPortal) {
            matrixSignManager.updateActiveMatrixSignPortal(location)
        }
        trafficSignManager.onLocationUpdate(location)
    }

    /**
     * The configuration is used only by the traffic sign manager.
     */
    internal fun updateConfiguration(configuration: CITSConfiguration) {
        trafficSignManager.updateConfiguration(configuration)
    }

    /**
     * The registration is used only by the traffic sign manager.
     */
    internal fun updateRegistration(registration: CITSRegistration) {
        trafficSignManager.updateRegistration(registration)
    }
}
