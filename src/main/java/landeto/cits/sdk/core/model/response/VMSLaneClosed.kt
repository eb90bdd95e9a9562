/*
 * Marks a VMSBaseEvent as the VMSLaneClosed kind, and the JSON root goes straight to the base
 * constructor.
 */
package landeto.cits.sdk.core.model.response

import landeto.cits.sdk.core.model.response.generalObjects.VMSBaseEvent
import org.json.JSONObject

class VMSLaneClosed : VMSBaseEvent {
    companion object {
        const val TYPE = "VMSLaneClosed"
    }

    constructor() : super()

    constructor(root: JSONObject) : super(root)

    /**
     * Two instances are equal when their info.eventID values match.
     */
    override fun equals(other: Any?): Boolean = (other as? VMSLaneClosed)?.info?.eventID == info.eventID

}
