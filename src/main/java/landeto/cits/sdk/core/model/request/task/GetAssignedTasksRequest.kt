/*
 * Serializes a request with numeric type 2 and no other fields into a JSON string.
 */
package landeto.cits.sdk.core.model.request.task

import com.google.gson.Gson

data class GetAssignedTasksRequest(
    val type: Int = 2
) {
    companion object {
        fun createMessage(): String {
            val gson = Gson()
            return gson.toJson(GetAssignedTasksRequest()) ?: ""
        }
    }
}
