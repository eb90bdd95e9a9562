/*
 * Holds a job reply with its tasks and status, filled from a JSON message by Gson, which matches
 * keys to property names.
 */
package landeto.cits.sdk.core.model.response.task

import landeto.cits.sdk.core.model.data.task.NavigationTask
import landeto.cits.sdk.core.model.data.task.TaskStatus
import com.google.gson.Gson
import org.json.JSONObject

data class JobByIdResponse(
    val type: Int = 1,
    val success: Boolean,
    val id: String,
    val name: String,
    val companyId: String,
    val tasks: List<NavigationTask>,
    var status: TaskStatus = TaskStatus.ACCEPTED,
) {
    companion object {
        /**
         * Absent keys leave fields null or zero, not the declared defaults.
         */
        fun fromMessage(message: JSONObject) : JobByIdResponse{
            return  Gson().fromJson(message.toString(), JobByIdResponse::class.java)
        }
    }
}
