/*
 * Adds the sign data from the root's metadata on top of the lane-info event parsing, and flags
 * priority signs by their sign type.
 */
package landeto.cits.sdk.core.model.response.generalObjects

import org.json.JSONObject

abstract class VMSBaseEvent : LaneInfoBaseEvent {

    var vms: VMS? = null
    var isPriorityVMS: Boolean = false

    constructor() : super()

    constructor(root: JSONObject) : super(root) {
        // Both metadata and metadata.VMS are required; getJSONObject throws if either is missing.
        val metadata = root.getJSONObject("metadata")
        vms = VMS(metadata.getJSONObject("VMS"))

        metadata.takeIf { it.has("signType") }?.run {
            // Only the exact value of SIGN_TYPE_DYNAMIC_ZONE_30 sets the flag. Any other signType,
            // or none, leaves it false.
            if (getString("signType") == SIGN_TYPE_DYNAMIC_ZONE_30)
                isPriorityVMS = true
        }
    }

    companion object {
        private const val SIGN_TYPE_DYNAMIC_ZONE_30 = "dynamic-zone-30"
    }

}
