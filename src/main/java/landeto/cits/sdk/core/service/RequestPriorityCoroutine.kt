package landeto.cits.sdk.core.service

import landeto.cits.sdk.core.manager.CITSPriorityManager

// Forwards the priority to the registered listener, if there is one.
suspend fun CITSService.requestPriorityCoroutine(priority: CITSPriorityManager.Priority?) {
    // Read once so the null check and the call use one value.
    val priorityResultListener = priorityResultListener ?: return
    priorityResultListener.onPriorityResult(priority)
}
