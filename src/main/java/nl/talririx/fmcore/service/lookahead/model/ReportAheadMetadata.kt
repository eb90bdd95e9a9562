/*
 * Holds one look-ahead report's distances to its start and end, each as a number and as
 * preformatted text, with optional path, progress and delay.
 */
package nl.talririx.fmcore.service.lookahead.model

import com.google.android.gms.maps.model.LatLng

/**
 * Callers must pass relevantPolyline, though it may be null; isInGpsPath defaults to false, and
 * progress and formattedDelay default to null.
 */
data class ReportAheadMetadata(
    val distanceToStart: Int,

    val distanceToEnd: Int,

    val formattedDistanceToStart: String,

    val formattedDistanceToEnd: String,

    val isInGpsPath: Boolean = false,

    val relevantPolyline: List<LatLng>?,

    val progress: Float? = null,

    val formattedDelay: String? = null
)
