package nl.talririx.fmcore.service.lookahead.filter

import com.google.android.gms.maps.model.LatLng

/**
 * Sealed class defining metadata that can be passed to different filters
 */
sealed class EventsAheadFilterMetadata {

    /**
     * Metadata for filters that need a polyline path
     *
     * @property polyline Route polyline
     */
    data class Polyline(val polyline: List<LatLng>) : EventsAheadFilterMetadata()

    /**
     * Metadata for filters that need road information
     *
     * @property road Current road name
     * @property roadType Current road type (HR, PAR, VBR, etc.)
     */
    data class RoadInfo(
        val road: String? = null,
        val roadType: String? = null
    ) : EventsAheadFilterMetadata()
}
