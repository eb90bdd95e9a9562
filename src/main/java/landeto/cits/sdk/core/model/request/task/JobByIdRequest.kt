/*
 * Serializes a job ID to JSON; the type declared in the body, always 1, is still written as a
 * field.
 */
package landeto.cits.sdk.core.model.request.task

import com.google.gson.Gson

data class JobByIdRequest(
    val jobId: String
) {
    val type: Int = 1

    companion object {
        fun createMessage(jobId: String): String {
            val gson = Gson()
            return gson.toJson(JobByIdRequest(jobId)) ?: ""
        }
    }
}
