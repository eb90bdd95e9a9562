package landeto.cits.sdk.core.model.response.generalObjects

import org.json.JSONObject

/**
 * The matrix-sign part of a VMS event: the portal it belongs to (commonID) with its neighbours on
 * the road, whether the sign shows a red ring or flashes, and how long the lane closure it
 * announces is (metres).
 */
class VMS(
    val commonID: String,
    val redRing: Boolean,
    val flashing: Boolean,
    val laneClosureLength: Int,
    val predecessorId: String,
    val successorId: String
) {
    constructor(root: JSONObject) : this(
        root.optString("commonID"),
        root.optBoolean("redRing"),
        root.optBoolean("flashing"),
        root.optInt("laneClosureLength"),
        root.optString("predecessorId"),
        root.optString("successorId")
    )
}
