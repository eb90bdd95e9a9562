/*
 * Reports whether a task status update succeeded, read from a JSON message by Gson, where a
 * missing success key reads as false.
 */
package landeto.cits.sdk.core.model.response.task

import com.google.gson.Gson
import org.json.JSONObject

data class UpdateTaskStatusResponse(
    val type: Int = 1,
    val success: Boolean
) {
    companion object {
        fun fromMessage(message: JSONObject): UpdateTaskStatusResponse {
            return Gson().fromJson(message.toString(), UpdateTaskStatusResponse::class.java)
        }
    }
}
