/*
 * Marks a VMSBaseEvent as the VMSLaneDivertRight kind, and the JSON root goes unchanged to the
 * base constructor.
 */
package landeto.cits.sdk.core.model.response

import landeto.cits.sdk.core.model.response.generalObjects.VMSBaseEvent
import org.json.JSONObject

class VMSLaneDivertRight : VMSBaseEvent {
    companion object {
        const val TYPE = "VMSLaneDivertRight"
    }

    constructor() : super()

    constructor(root: JSONObject) : super(root)

    /**
     * Two instances are equal when their info.eventID values match.
     */
    override fun equals(other: Any?): Boolean = (other as? VMSLaneDivertRight)?.info?.eventID == info.eventID

}
