/*
 * Callbacks for job and task messages: assigned jobs and tasks, a job fetched by id, task status
 * updates, and assignment and navigation task updates. Error and unrecognised-message cases have
 * their own callbacks.
 */
package landeto.cits.sdk.core.interfaces;

import landeto.cits.sdk.core.model.response.task.AssignedJobsResponse;
import landeto.cits.sdk.core.model.response.task.AssignedTasksResponse;
import landeto.cits.sdk.core.model.response.task.AssignmentUpdateResponse;
import landeto.cits.sdk.core.model.response.task.JobByIdResponse;
import landeto.cits.sdk.core.model.response.task.NavigationTaskUpdateResponse;
import landeto.cits.sdk.core.model.response.task.UpdateTaskStatusResponse;

public abstract interface FluxJobListener {
   abstract void onAssignedJobsResponse(AssignedJobsResponse assignedJobsResponse);

   abstract void onAssignedTasksResponse(AssignedTasksResponse assignedTasksResponse);

   abstract void onJobByIdResponse(JobByIdResponse jobByIdResponse);

   abstract void onUpdateTaskStatus(UpdateTaskStatusResponse updateTaskStatusResponse);

   abstract void onAssignmentUpdate(AssignmentUpdateResponse assignmentUpdateResponse);

   abstract void onTaskUpdate(NavigationTaskUpdateResponse navigationTaskUpdateResponse);

   /**
    * Carries a numeric error code with its message instead of a typed response.
    */
   abstract void onErrorResponse(int code, String errorMessage);

   /**
    * Takes no argument, so the unrecognised message itself is not passed on.
    */
   abstract void onUnknownMessageType();
}
