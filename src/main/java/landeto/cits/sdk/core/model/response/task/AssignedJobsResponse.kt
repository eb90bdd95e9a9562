/*
 * Reads an assigned-jobs message by passing its JSON text to Gson.
 */
package landeto.cits.sdk.core.model.response.task

import landeto.cits.sdk.core.model.data.task.Job
import com.google.gson.Gson
import org.json.JSONObject

data class AssignedJobsResponse(
    val type: Int = 4,
    val success: Boolean,
    val jobs: List<Job>
) {
    companion object {

        fun fromMessage(message: JSONObject): AssignedJobsResponse {
            // With no no-argument constructor, Gson skips the constructor, so the default type 4
            // is not applied and missing fields stay 0, false or null.
            return Gson().fromJson(message.toString(), AssignedJobsResponse::class.java)
        }
    }
}
