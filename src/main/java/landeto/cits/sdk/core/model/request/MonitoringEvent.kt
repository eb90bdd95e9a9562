package landeto.cits.sdk.core.model.request

import android.location.Location

/**
 * Only location and startTime are required. A null id or heading is sent as an empty string.
 */
data class MonitoringEvent @JvmOverloads constructor(
    val id: String? = null,                         // Id of the event instance
    val location: Location,                         // Location of the event
    val startTime: Long,                            // Timestamp in Unix ms
    val heading: Int? = null                        // Heading at the event
)
