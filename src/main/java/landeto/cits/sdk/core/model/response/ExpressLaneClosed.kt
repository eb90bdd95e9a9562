package landeto.cits.sdk.core.model.response

import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent
import org.json.JSONException
import org.json.JSONObject

/**
 * An express (rush-hour) lane ahead is closed. Equal events share info.eventID.
 */
class ExpressLaneClosed : BaseEvent {

    companion object {
        const val TYPE: String = "ExpressLaneClosed"
    }

    internal constructor() : super()

    @Throws(JSONException::class)
    internal constructor(root: JSONObject) : super(root)

    /**
     * Only info.eventID counts: two ExpressLaneClosed objects sharing an eventID are equal
     * whatever their other fields, and the safe cast keeps other classes from comparing ids.
     */
    override fun equals(other: Any?): Boolean = (other as? ExpressLaneClosed)?.info?.eventID == info.eventID

    /**
     * Hashes the same eventID that equals compares, so hash-based collections treat equal events
     * as one.
     */
    override fun hashCode(): Int = info.eventID.hashCode()
}
