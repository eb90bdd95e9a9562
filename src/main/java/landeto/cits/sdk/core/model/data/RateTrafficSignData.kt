/*
 * Identifies a sign by source id, sign code and modification time.
 */
package landeto.cits.sdk.core.model.data

data class RateTrafficSignData(
    val sourceId: String,
    val signCode: String,
    val lastModifiedTime: String
)
