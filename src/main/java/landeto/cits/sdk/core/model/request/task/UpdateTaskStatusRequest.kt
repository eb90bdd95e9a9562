/*
 * Serializes a task ID and a TaskStatus into a JSON request; the fixed type 3, declared in the
 * body rather than the constructor, is written alongside them.
 */
package landeto.cits.sdk.core.model.request.task

import landeto.cits.sdk.core.model.data.task.TaskStatus
import com.google.gson.Gson

data class UpdateTaskStatusRequest(
    val taskId: String,
    val status: TaskStatus
) {
    val type: Int = 3

    companion object {
        fun createMessage(taskId: String, status: TaskStatus): String {
            val gson = Gson()
            return gson.toJson(UpdateTaskStatusRequest(taskId, status)) ?: ""
        }
    }

}
