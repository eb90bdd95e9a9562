/*
 * Builds a nullable traffic-metrics holder from one JSON object. Each field is set only when its
 * key is present, so an absent key stays null instead of becoming zero.
 */
package landeto.cits.sdk.core.model.response.generalObjects

import org.json.JSONObject

class TrafficProperties {

    var optimal: Int? = null
    var actual: Int? = null
    var advised: Int? = null
    var maxAllowed: Int? = null
    var delay: Int? = null
    var evolution: Evolution? = null
    var length: Int? = null
    var speed: Int? = null
    var relSectionDistributions: RelSectionDistribution? = null
    var los: Int? = null

    /**
     * If a key is present but its value is not numeric, getInt throws a JSONException and the
     * whole construction fails.
     */
    constructor(root: JSONObject) {
        if (root.has("optimal")) {
            optimal = root.getInt("optimal")
        }

        if (root.has("actual")) {
            actual = root.getInt("actual")
        }

        if (root.has("advised")) {
            advised = root.getInt("advised")
        }

        if (root.has("maxAllowed")) {
            maxAllowed = root.getInt("maxAllowed")
        }

        if (root.has("delay")) {
            delay = root.getInt("delay")
        }

        if (root.has("evolution")) {
            // The JSON holds an integer code, and Evolution.parseFromInt turns it into the enum.
            evolution = Evolution.parseFromInt(root.getInt("evolution"))
        }

        if (root.has("length")) {
            length = root.getInt("length")
        }

        if (root.has("speed")) {
            speed = root.getInt("speed")
        }

        if (root.has("relSectionDistributions")) {
            // getJSONObject throws if this key holds something other than an object.
            val rootRelSectionDistributions = root.getJSONObject("relSectionDistributions")

            this.relSectionDistributions = RelSectionDistribution(rootRelSectionDistributions)
        }

        if (root.has("los")) {
            los = root.getInt("los")
        }
    }
}
