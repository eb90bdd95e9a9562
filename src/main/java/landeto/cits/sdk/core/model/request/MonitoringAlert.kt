package landeto.cits.sdk.core.model.request

import android.location.Location

import java.util.UUID

/**
 * Each construction without an id draws a new random UUID.
 */
data class MonitoringAlert @JvmOverloads constructor(
    val id: String = UUID.randomUUID().toString(),  // Auto-generated UUID if not provided
    val userLocation: Location,                     // User's location at alert time
    val timestamp: Long,                            // Timestamp in Unix Ms
    val description: String? = null                 // Optional description
)
