/*
 * Gson model of a gas station's position, offered both as an Android Location and as a GeoHash
 * parsed from the stored string.
 */
package nl.talririx.fmcore.models.data

import android.location.Location
import com.google.gson.annotations.SerializedName
import nl.talririx.fmcore.data.model.geohash.GeoHash

data class GasStation(@SerializedName("latitude") val latitude: Double,
                      @SerializedName("longitude") val longitude: Double,
                      @SerializedName("geohash") val geoHashString: String
) {

    /**
     * Builds a new Location with provider "gps" on every read, so changes made to it are not kept.
     */
    val location: Location
    get() {
        val loc = Location("gps")
        loc.latitude = latitude
        loc.longitude = longitude
        return loc
    }

    /**
     * Parsed anew from geoHashString on each access.
     */
    val geoHash: GeoHash
    get() {
        return GeoHash.fromGeohashString(geoHashString)
    }

    /**
     * Includes both derived values, so printing builds a Location and parses the geohash.
     */
    override fun toString(): String {
        return "GasStation(latitude=$latitude, longitude=$longitude, geoHashString='$geoHashString', location=$location, geoHash=$geoHash)"
    }
}
