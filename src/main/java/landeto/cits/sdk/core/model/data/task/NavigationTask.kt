package landeto.cits.sdk.core.model.data.task

/**
 * A task of a fleet job: a place to drive to, with its job and status.
 */
data class NavigationTask(
    val id: String,
    val jobId: String?,
    val name: String?,
    val latitude: Double?,
    val longitude: Double?,
    val address: String?,
    val status: TaskStatus?,
)
