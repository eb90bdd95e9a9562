package landeto.cits.sdk.core.model.response.special

import org.json.JSONException
import org.json.JSONObject

/**
 * An error the back end reports ("type": "ErrorType"): which error and its message.
 */
class ErrorType @Throws(JSONException::class) constructor(root: JSONObject) {

    val typeOfError: TypeOfError = TypeOfError.fromString(root.optString("typeOfError"))
    val errorMessage: String = root.optString("errorMessage")

    enum class TypeOfError {
        ErrorClientUnregistered,
        ErrorUnknown;

        companion object {
            fun fromString(value: String?): TypeOfError = values().firstOrNull { it.name == value } ?: ErrorUnknown
        }
    }
}
