/*
 * Reads an assigned-tasks message with Gson. The tasks come from the "tasksWithJobInfo" key.
 */
package landeto.cits.sdk.core.model.response.task

import landeto.cits.sdk.core.model.data.task.NavigationTask
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

data class AssignedTasksResponse(
    val type: Int = 1,
    val success: Boolean,
    @SerializedName("tasksWithJobInfo") val tasks: List<NavigationTask>?
) {
    companion object {

        fun fromMessage(message: JSONObject): AssignedTasksResponse {
            return Gson().fromJson(message.toString(), AssignedTasksResponse::class.java)
        }
    }
}
