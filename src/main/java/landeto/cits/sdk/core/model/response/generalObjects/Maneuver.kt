/*
 * Describes a maneuver that is either empty or read from JSON, with its numeric direction code
 * turned into a ManeuverDirection on each read.
 */
package landeto.cits.sdk.core.model.response.generalObjects

import org.json.JSONObject

class Maneuver {
    var alwaysYield = false
    var rawDirection = 0
    var movement = 0
    var target: String? = null

    constructor()

    constructor(root: JSONObject) {
        alwaysYield = root.optBoolean("")
        // Missing direction or movement become 0, which the direction property reports as
        // STRAIGHT.
        rawDirection = root.optInt("direction")
        movement = root.optInt("movement")
        target = root.optString("target")
    }

    /**
     * Codes 0 to 3 map to named directions; any other code, for example 7, gives UNKNOWN.
     */
    val direction: ManeuverDirection
        get() {
            return when (rawDirection) {
                0 -> ManeuverDirection.STRAIGHT
                1 -> ManeuverDirection.LEFT
                2 -> ManeuverDirection.RIGHT
                3 -> ManeuverDirection.U_TURN
                -1 -> ManeuverDirection.UNKNOWN
                else -> ManeuverDirection.UNKNOWN
            }
        }

    override fun toString(): String {
        return "Maneuver{" +
                "alwaysYield=" + alwaysYield +
                ", rawDirection=" + rawDirection +
                ", movement=" + movement +
                ", target='" + target + ""
    }
}
