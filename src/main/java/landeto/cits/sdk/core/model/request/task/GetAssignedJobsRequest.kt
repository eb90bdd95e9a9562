/*
 * Serializes a request with numeric type 4 and no other fields into a JSON string.
 */
package landeto.cits.sdk.core.model.request.task

import com.google.gson.Gson

data class GetAssignedJobsRequest(
    val type: Int = 4
) {
    companion object {
        fun createMessage(): String {
            val gson = Gson()
            return gson.toJson(GetAssignedJobsRequest()) ?: ""
        }
    }
}
