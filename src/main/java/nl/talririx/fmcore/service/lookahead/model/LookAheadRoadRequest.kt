/*
 * Carries a position, bearing and optional way ID and country; @Keep preserves the class and its
 * fields during code shrinking.
 */
package nl.talririx.fmcore.service.lookahead.model

import androidx.annotation.Keep

@Keep
data class LookAheadRoadRequest(
    val bearing: Float,
    val latitude: Double,
    val longitude: Double,
    val wayID: String?,
    val country: String?,
)
