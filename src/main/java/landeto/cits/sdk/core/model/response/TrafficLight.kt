/*
 * Builds one lane's traffic-light event. LaneInfoBaseEvent first reads the shared parts and
 * laneInfo, and then this constructor reads the portal, the lane's light and the phase metadata.
 * Any part absent from the JSON keeps its default, and signaledLane stays null.
 */
package landeto.cits.sdk.core.model.response

import landeto.cits.sdk.core.model.response.generalObjects.LaneInfoBaseEvent
import landeto.cits.sdk.core.model.response.generalObjects.Metadata
import landeto.cits.sdk.core.model.response.generalObjects.SignaledLane
import landeto.cits.sdk.core.model.response.generalObjects.TrafficLightInfo
import org.json.JSONException
import org.json.JSONObject

/**
 * One lane of a traffic light: the portal it belongs to, its light, and the time to the next
 * phase.
 */
class TrafficLight : LaneInfoBaseEvent {

    companion object {
        const val TYPE: String = "TrafficLight"
    }

    var trafficLightInfo: TrafficLightInfo = TrafficLightInfo()
    /**
     * Null unless the JSON has a signaledLane object; toString then prints "null" in its place.
     */
    var signaledLane: SignaledLane? = null
    var metadata: Metadata = Metadata()

    internal constructor() : super()

    @Throws(JSONException::class)
    internal constructor(root: JSONObject) : super(root) {
        root.optJSONObject("trafficLightInfo")?.let { trafficLightInfo = TrafficLightInfo(it) }
        root.optJSONObject("signaledLane")?.let { signaledLane = SignaledLane(it) }
        root.optJSONObject("metadata")?.let { metadata = Metadata(it) }
    }

    /**
     * Renders as, for example, "TrafficLight [e1 v2] portal P1 lane 2/3 SignaledLane{status=RED,
     * maneuvers=null} <timeToPhaseMs> ms".
     */
    override fun toString(): String =
        "${super.toString()} portal ${trafficLightInfo.commonID} lane ${laneInfo.uniformIndex}/${laneInfo.maxUniformIndex} $signaledLane ${metadata.timeToPhaseMs} ms"
}
