package landeto.cits.sdk.core.model.response.generalObjects

import org.json.JSONObject

/**
 * An event that concerns one lane (matrix signs, traffic lights).
 */
abstract class LaneInfoBaseEvent : BaseEvent {
    var laneInfo: LaneInfo = LaneInfo()

    constructor() : super()

    constructor(root: JSONObject) : super(root) {
        root.optJSONObject("laneInfo")?.let { laneInfo = LaneInfo(it) }
    }
}
