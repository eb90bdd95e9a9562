package landeto.cits.sdk.core.model.request

/**
 * Priority settings for requests
 * @property requestPriority whether priority is requested
 */
data class PriorityInfo(val requestPriority: Boolean = false)
