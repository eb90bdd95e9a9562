/*
 * Handles the job module, sending job and task requests and turning the proxy's replies into typed
 * events for a FluxJobListener. Each request is sent on the JOB module with force = true and
 * returns nothing. Its answer later comes through unwrapFluxJobMessage. That path unwraps the
 * JSON, checks "success" and then switches on the integer "type" through JobMessageType.fromInt.
 * Each branch builds its response model with fromMessage and calls the matching listener method.
 * The listener is the only state the class holds.
 */
package landeto.cits.sdk.core.manager

import landeto.cits.sdk.core.http.CITSWebSocketManager
import landeto.cits.sdk.core.interfaces.CITSLogger
import landeto.cits.sdk.core.interfaces.FluxJobListener
import landeto.cits.sdk.core.model.data.task.TaskStatus
import landeto.cits.sdk.core.model.enums.CompanyModuleMessageType
import landeto.cits.sdk.core.model.enums.JobMessageType
import landeto.cits.sdk.core.model.enums.obu.OBUProxyModule
import landeto.cits.sdk.core.model.request.task.GetAssignedJobsRequest
import landeto.cits.sdk.core.model.request.task.GetAssignedTasksRequest
import landeto.cits.sdk.core.model.request.task.JobByIdRequest
import landeto.cits.sdk.core.model.request.task.UpdateTaskStatusRequest
import landeto.cits.sdk.core.model.response.task.AssignedJobsResponse
import landeto.cits.sdk.core.model.response.task.AssignedTasksResponse
import landeto.cits.sdk.core.model.response.task.AssignmentUpdateResponse
import landeto.cits.sdk.core.model.response.task.JobByIdResponse
import landeto.cits.sdk.core.model.response.task.NavigationTaskUpdateResponse
import landeto.cits.sdk.core.model.response.task.UpdateTaskStatusResponse
import landeto.cits.sdk.core.utils.OBUProxyWrapperUtil
import org.json.JSONObject

class FluxJobManager(
    private val webSocketManager: CITSWebSocketManager
) {
    /**
     * Every incoming event is delivered here; because the handlers use ?. calls, a null listener
     * means the response models are never built.
     */
    var fluxJobListener:FluxJobListener? = null

    companion object {
        private const val TAG = "FluxJobManager"
        /**
         * SUCCESS and TYPE are the JSON keys read from every unwrapped job message.
         */
        const val SUCCESS = "success"
        const val TYPE = "type"
        const val MESSAGE_PARSE_ERROR = "Message could not be parsed."
    }

    /**
     * Sends a fixed ERROR type and parse-error text, and the failed message's own content is not
     * forwarded.
     */
    private fun handleErrorMessage() {
        fluxJobListener?.onErrorResponse(
            CompanyModuleMessageType.ERROR.type,
            MESSAGE_PARSE_ERROR)
    }

    private fun handleJobMessage(jsonObject: JSONObject){
        // A message with no "success" key is dropped with no log and no listener call, while
        // "success": false leads to onErrorResponse.
        if (jsonObject.has(SUCCESS)) {
            val isSuccessful = jsonObject.getBoolean(SUCCESS)
            if(isSuccessful){
                handleSuccessfulMessage(jsonObject)
            } else {
                handleErrorMessage()
            }
        }
    }

    private fun handleSuccessfulMessage(jsonObject: JSONObject){
        if(jsonObject.has(TYPE)){
            // The full message is logged before any type check.
            CITSLogger.logInfo(TAG, "Received message: $jsonObject")

            // getInt throws JSONException when "type" is not numeric, and it is not caught here.
            val type = jsonObject.getInt(TYPE)
            // Any result that matches none of the six named branches ends in onUnknownMessageType.
            when(JobMessageType.fromInt(type)){
                JobMessageType.GET_JOB_BY_ID -> handleJobById(jsonObject)
                JobMessageType.GET_ASSIGNED_TASKS -> handleAssignedTasks(jsonObject)
                JobMessageType.UPDATE_TASK_STATUS -> handleUpdateTaskStatus(jsonObject)
                JobMessageType.GET_ASSIGNED_JOBS -> handleAssignedJobs(jsonObject)
                JobMessageType.TASK_UPDATED -> handleTaskUpdate(jsonObject)
                JobMessageType.ASSIGNMENT_UPDATED -> handleAssignmentUpdate(jsonObject)
                else -> fluxJobListener?.onUnknownMessageType()
            }
        } else {
            CITSLogger.logError(TAG, "Error, could not get `type` value from message")
        }
    }

    /**
     * Like the five handlers below it, this builds its response model only when a listener is set,
     * then passes it straight on.
     */
    private fun handleUpdateTaskStatus(jsonObject: JSONObject) {
        this.fluxJobListener?.onUpdateTaskStatus(
            UpdateTaskStatusResponse.fromMessage(jsonObject))
    }

    private fun handleJobById(jsonObject: JSONObject) {
        this.fluxJobListener?.onJobByIdResponse(
            JobByIdResponse.fromMessage(jsonObject))
    }

    private fun handleAssignedJobs(jsonObject: JSONObject) {
        this.fluxJobListener?.onAssignedJobsResponse(
            AssignedJobsResponse.fromMessage(jsonObject))
    }

    private fun handleAssignedTasks(jsonObject: JSONObject) {
        this.fluxJobListener?.onAssignedTasksResponse(
            AssignedTasksResponse.fromMessage(jsonObject))
    }

    private fun handleTaskUpdate(jsonObject: JSONObject) {
        this.fluxJobListener?.onTaskUpdate(
            NavigationTaskUpdateResponse.fromMessage(jsonObject))
    }

    private fun handleAssignmentUpdate(jsonObject: JSONObject) {
        this.fluxJobListener?.onAssignmentUpdate(
            AssignmentUpdateResponse.fromMessage(jsonObject))
    }

    //region Public
    fun unwrapFluxJobMessage(message: String){
        // On an unwrap failure only an error is logged, so the listener receives nothing, not even
        // onErrorResponse.
        OBUProxyWrapperUtil.unwrapAsJSONObject(message)?.let {
            handleJobMessage(it)
        } ?: run {
            CITSLogger.logError("CompanyModuleManager", "Error unwrapping Job (308) message")
        }
    }

    /**
     * Every job request targets the JOB module with force = true. The result comes back
     * later through onAssignedJobsResponse, not as a return value.
     */
    fun requestAssignedJobs() {
        val message = GetAssignedJobsRequest.createMessage()
        webSocketManager.sendMessage(message = message, obuProxyType = OBUProxyModule.JOB,
            force = true)
    }

    /**
     * The answer comes back as a GET_ASSIGNED_TASKS message and reaches onAssignedTasksResponse.
     */
    fun requestAssignedTasks() {
        val message = GetAssignedTasksRequest.createMessage()
        webSocketManager.sendMessage(message = message, obuProxyType = OBUProxyModule.JOB,
            force = true)
    }

    fun requestJobById(jobId: String) {
        // The jobId is handed to the request builder unchanged, and the reply arrives through
        // onJobByIdResponse.
        val message = JobByIdRequest.createMessage(jobId)
        webSocketManager.sendMessage(message = message, obuProxyType = OBUProxyModule.JOB,
            force = true)
    }

    fun requestUpdateTaskStatus(taskId: String, status: TaskStatus) {
        // The outcome is reported asynchronously through onUpdateTaskStatus once the proxy
        // answers.
        val message = UpdateTaskStatusRequest.createMessage(taskId, status)
        webSocketManager.sendMessage(message = message, obuProxyType = OBUProxyModule.JOB,
            force = true)
    }
    //endregion
}
