package landeto.cits.sdk.core.model.data.task

/**
 * Where a fleet job or task stands.
 */
enum class TaskStatus {
    CREATED,
    ASSIGNED,
    ACCEPTED,
    STARTED,
    COMPLETED,
    REJECTED,
    CANCELLED
}
