package landeto.cits.sdk.core.model.data.task

/**
 * A fleet job assigned to the driver: its company and status.
 */
data class Job(
    val id: String,
    val name: String?,
    val companyId: String?,
    val status: TaskStatus?,
)
