/*
 * Converts each traffic-light portal callback from the CITS SDK into a list of LaneItem values.
 * For each light, the set of maneuver directions picks a lane orientation, the signal status picks
 * a colour, and the time to the next phase, the lane index and the coordinates are copied across.
 * The finished list goes first to every registered listener and then into lightsState, which
 * replaces the previous list entirely. Because this is a singleton object, every caller shares the
 * same state and listeners.
 */
package app.cits5

import landeto.cits.sdk.core.interfaces.CITSTrafficLightListener
import landeto.cits.sdk.core.model.response.TrafficLight
import landeto.cits.sdk.core.model.response.generalObjects.ManeuverDirection
import landeto.cits.sdk.core.model.response.generalObjects.SignaledLane
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.MutableStateFlow
import navigation.guidance.LaneItem
import pairing.toLocation
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

object TrafficLightManager : CITSTrafficLightListener {

    /**
     * This starts as an empty list rather than null, and the callback only ever writes non-null
     * lists.
     */
    private val lightsState = MutableStateFlow<List<LaneItem>?>(emptyList())
    val lightsFlow: MutableStateFlow<List<LaneItem>?> = lightsState

    /**
     * Listeners are called in the order they were added.
     */
    private val lightListeners = mutableListOf<(List<LaneItem>?) -> Unit>()

    override fun onTrafficLightPortal(trafficLights: Array<TrafficLight?>?) {
        // A null array gives an empty list through orEmpty, and null entries are dropped by
        // mapNotNull.
        val lightUpdates: List<LaneItem> = trafficLights?.mapNotNull { it ->
            it?.run {
                val eventId = info.eventID
                val version = info.version

                // A light whose maneuvers are missing is recorded as a non-fatal Crashlytics
                // exception but still produces a LaneItem with orientation UNKNOWN.
                if (signaledLane?.maneuvers == null) {
                    FirebaseCrashlytics.getInstance().recordException(
                        Throwable("TrafficLight - maneuvers == null - trafficlight sourceID: ${info?.sourceID}")
                    )
                }

                // Collecting the directions into a set ignores order and duplicates. For example,
                // LEFT, STRAIGHT, LEFT becomes {STRAIGHT, LEFT}, giving STRAIGHT_LEFT. A null or
                // empty set, or any set containing U_TURN alongside other directions, gives
                // UNKNOWN.
                val orientation = signaledLane?.maneuvers
                    ?.map { it.direction }
                    ?.toSet()
                    .let {
                        when {
                            it == setOf(ManeuverDirection.LEFT) -> LaneItem.LaneDirection2.LEFT
                            it == setOf(ManeuverDirection.RIGHT) -> LaneItem.LaneDirection2.RIGHT
                            it == setOf(ManeuverDirection.STRAIGHT) -> LaneItem.LaneDirection2.STRAIGHT
                            it == setOf(ManeuverDirection.U_TURN) -> LaneItem.LaneDirection2.U_TURN
                            it == setOf(ManeuverDirection.STRAIGHT, ManeuverDirection.LEFT) -> LaneItem.LaneDirection2.STRAIGHT_LEFT
                            it == setOf(ManeuverDirection.STRAIGHT, ManeuverDirection.RIGHT) -> LaneItem.LaneDirection2.STRAIGHT_RIGHT
                            it == setOf(ManeuverDirection.STRAIGHT, ManeuverDirection.LEFT, ManeuverDirection.RIGHT) -> LaneItem.LaneDirection2.STRAIGHT_LEFT_RIGHT
                            it == setOf(ManeuverDirection.LEFT, ManeuverDirection.RIGHT) -> LaneItem.LaneDirection2.LEFT_RIGHT
                            else -> LaneItem.LaneDirection2.UNKNOWN
                        }
                    }

                // A missing status is treated as OFF, the same as DARK.
                val color = when (signaledLane?.status ?: SignaledLane.Status.OFF) {
                    SignaledLane.Status.OFF,
                    SignaledLane.Status.DARK,
                    -> LaneItem.LightColor.OFF

                    SignaledLane.Status.GREEN -> LaneItem.LightColor.GREEN
                    SignaledLane.Status.AMBER -> LaneItem.LightColor.ORANGE
                    SignaledLane.Status.AMBER_FLICKER -> LaneItem.LightColor.ORANGE_BLINKING
                    SignaledLane.Status.RED -> LaneItem.LightColor.RED
                }

                // Time to phase
                val timeToPhase = metadata.timeToPhaseMs.milliseconds
                    .let {
                        // Zero or negative values become INFINITE; for example, 0 ms gives
                        // INFINITE and 4500 ms stays 4.5 s.
                        if (it > 0.milliseconds) it else Duration.INFINITE
                    }

                val laneIndex = laneInfo.uniformIndex

                LaneItem(
                    eventId = eventId,
                    version = version,
                    orientation = orientation,
                    color = color,
                    phaseTimeRemaining = timeToPhase,
                    laneIndex = laneIndex,
                    lat = geoJSON.toLocation()?.latitude,
                    lng = geoJSON.toLocation()?.longitude,
                )
            }
        }.orEmpty()

        // Inform listeners
        lightListeners.forEach {
            // Listeners receive the list before the flow is updated, so a listener reading
            // lightsFlow still sees the previous list.
            it(lightUpdates)
        }

        // Publish state
        lightsState.value = lightUpdates
    }
}
