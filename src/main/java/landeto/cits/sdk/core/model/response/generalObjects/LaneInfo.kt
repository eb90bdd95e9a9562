package landeto.cits.sdk.core.model.response.generalObjects

import org.json.JSONObject

/**
 * Which lane of the road an event is about: uniformIndex counts from the left, 1 to
 * maxUniformIndex.
 */
class LaneInfo() {
    var uniformIndex: Int = 0
    var maxUniformIndex: Int = 0

    constructor(root: JSONObject) : this() {
        uniformIndex = root.optInt("uniformIndex")
        maxUniformIndex = root.optInt("maxUniformIndex")
    }
}
