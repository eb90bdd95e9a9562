package landeto.cits.sdk.core.model.data.task

/**
 * What changed about an assigned task.
 */
enum class UpdateType {
    CREATED,
    UPDATED,
    DELETED
}
