package landeto.cits.sdk.core.model.response.parking

import org.json.JSONObject

/**
 * A parking answer of the C-ITS back end; requestID names the request it answers.
 */
open class BaseParkingEvent {
    var type: String = ""
    var requestID: String = ""

    constructor()

    constructor(jsonObject: JSONObject) {
        type = jsonObject.optString("type")
        requestID = jsonObject.optString("requestID")
    }
}
