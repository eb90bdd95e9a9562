package landeto.cits.sdk.core.model.response.generalObjects

import org.json.JSONObject

/**
 * Another event this one is related to.
 */
class RelatedEvent(root: JSONObject) {
    val eventID: String = root.optString("eventID")
    val relation: String = root.optString("relation")
}
