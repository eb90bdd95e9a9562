/*
 * Packages one priority request as a Runnable so it can run later, calling
 * CITSPriorityManager.requestPriority with the stored arguments and priority minus one as the
 * retry count.
 */
package landeto.cits.sdk.core.manager

import landeto.cits.sdk.core.model.enums.CITSBaseURL

internal class PriorityRequestTask(

    private val baseURL: CITSBaseURL,
    private val priorityId: String,
    private val priority: Int,
    private val callback: (CITSPriorityManager.Priority?) -> Unit

) : Runnable {

    override fun run() {
        CITSPriorityManager.requestPriority(
           baseURL = baseURL,
           priorityId = priorityId,
           retryCount = priority - 1,
           callback = callback
        )
    }
}
