/*
 * Carries one changed navigation task with the kind of change, read from a JSON message.
 */
package landeto.cits.sdk.core.model.response.task

import landeto.cits.sdk.core.model.data.task.NavigationTask
import landeto.cits.sdk.core.model.data.task.UpdateType
import com.google.gson.Gson
import org.json.JSONObject

data class NavigationTaskUpdateResponse(
    val type: Int = 20,
    val success: Boolean,
    val task: NavigationTask,
    val updateType: UpdateType,
) {
    companion object {
        /**
         * Gson parses the message text, and updateType must match an UpdateType name or it stays
         * null.
         */
        fun fromMessage(message: JSONObject) : NavigationTaskUpdateResponse{
            return  Gson().fromJson(message.toString(), NavigationTaskUpdateResponse::class.java)
        }
    }
}
