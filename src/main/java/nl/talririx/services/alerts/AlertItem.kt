/*
 * Holds one alert and decodes its encoded area strings into lists of map points on first use. It
 * also maps the raw type string to an enum value. Equality and hashing compare the areas array by
 * its contents.
 */
package nl.talririx.services.alerts

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil

data class AlertItem(
    val type: String,
    val message: String,
    val areas: Array<String>,
) {
    /**
     * As a transient field it is skipped by serialization, so a deserialized copy starts without a
     * cache and decodes again on its first read of polygons.
     */
    @Transient
    private var cachedPolygons: List<List<LatLng>>? = null

    // Decoded from the area strings on first access and cached afterwards
    val polygons: List<List<LatLng>> get() {
        cachedPolygons?.let{ return it }

        val polygons = mutableListOf<List<LatLng>>().apply {
            areas.forEach { area ->
                add(PolyUtil.decode(area))
            }
        }

        cachedPolygons = polygons
        return polygons
    }

    /**
     * A type string that no entry matches yields UNKNOWN; UNKNOWN's backendType is null, so it is
     * only ever reached through this fallback.
     */
    val alertType: Type get() =
        Type.entries.firstOrNull { it.backendType == this.type } ?: Type.UNKNOWN

    enum class Type(val backendType: String? = null) {
        COLD_WEATHER("coldWeather"),
        ENVIRONMENT_ZONE("environmentalZone"),
        ACCESS_RESTRICTIONS("accessRestrictions"),
        UNKNOWN
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlertItem) return false

        if (type != other.type) return false
        if (message != other.message) return false
        if (!areas.contentEquals(other.areas)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + areas.contentHashCode()
        return result
    }
}
