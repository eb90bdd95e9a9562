package landeto.cits.sdk.core.model.response.generalObjects

import org.json.JSONObject

/**
 * The traffic-light part of a TrafficLight event: the portal (commonID) its lanes belong to.
 */
class TrafficLightInfo() {
    var commonID: String = ""

    constructor(root: JSONObject) : this() {
        commonID = root.optString("commonID")
    }
}
