package landeto.cits.sdk.core.model.response.generalObjects

import org.json.JSONObject

/**
 * The light of one lane of a traffic light: its state and the maneuvers the lane allows.
 */
class SignaledLane() {
    var status: Status = Status.OFF
    var maneuvers: List<Maneuver>? = null

    constructor(root: JSONObject) : this() {
        status = Status.fromString(root.optString("status"))
        root.optJSONArray("maneuvers")?.let { array ->
            maneuvers = (0 until array.length()).map { Maneuver(array.getJSONObject(it)) }
        }
    }

    enum class Status {
        OFF,
        DARK,
        GREEN,
        AMBER,
        AMBER_FLICKER,
        RED;

        companion object {
            /** An unknown or missing state counts as OFF. */
            fun fromString(value: String?): Status =
                values().firstOrNull { it.name.equals(value?.replace('-', '_'), ignoreCase = true) } ?: OFF
        }
    }

    override fun toString(): String = "SignaledLane{status=$status, maneuvers=$maneuvers}"
}
