/*
 * Static helpers for Java callers that read coordinates and a query from geo-style intent URIs and
 * turn them into a Location, plus small max and comparison helpers. getCoordinates feeds both
 * toLocation and hasCoordinates.
 */
package app.geo

import android.content.Intent
import android.location.Location
import app.log2.AppLog

object GeoIntentUtils {
    @JvmStatic
    fun maxOf(a: Int, vararg other: Int): Int {
        // With no other values, the result is a itself.
        var max = a
        for (num in other) {
            max = Math.max(max, num)
        }
        return max
    }

    @JvmStatic
    fun <T : Comparable<Any>> maxComparable(a: T, b: T): T {
        return if (a.compareTo(b) >= 0) a else b
    }

    @JvmStatic
    fun <T : Comparable<Any?>> compareNullable(a: T?, b: T?): Int {
        // The same instance or two nulls compare equal, and null sorts before any non-null value.
        if (a === b) return 0
        if (a == null) return -1
        return if (b == null) 1 else a.compareTo(b)
    }

    @JvmStatic
    fun getCoordinates(intent: Intent): Array<String> {
        if (intent.data == null) return arrayOf()
        // geo: and google.navigation: URIs carry "lat,long" in the scheme-specific part
        if (intent.data!!.scheme == "geo"
            || intent.data!!.scheme == "google.navigation"
        ) {
            if (intent.data == null) return arrayOf()
            var value: String? = intent.data!!.schemeSpecificPart
            // Drops the parameters, so 'geo:52.1,4.3?z=10' keeps '52.1,4.3'.
            if (value!!.contains("?"))
                value = value.substringBefore("?")
            val parts = value.split(",").toTypedArray()
            // The result is empty unless the first two parts parse as doubles, and any extra parts
            // are kept.
            return if (parts.getOrNull(0)?.toDoubleOrNull()==null || parts.getOrNull(1)?.toDoubleOrNull()==null) arrayOf() else parts
        }
        // Link with "lat" and "long" query parameters
        if (intent.data!!.path == "/start-route-to-coordinate") {
            if (intent.data == null) return arrayOf()
            val latStr: String? = intent.data!!.getQueryParameter("lat")
            val longStr: String? = intent.data!!.getQueryParameter("long")
            return if (latStr != null && longStr != null) {
                arrayOf(latStr, longStr)
            } else {
                // Missing parameters give '0','0', which hasCoordinates treats as absent.
                arrayOf("0", "0")
            }
        }
        return arrayOf()
    }

    @JvmStatic
    fun getQueryValue(intent: Intent): String {
        val queryStr = intent.data?.query
        if (queryStr != null && intent.data!!.scheme == "geo") {
            // Returns the text after the first '=', so 'q=cafe' gives 'cafe'; without an '=' the
            // whole query is returned.
            return queryStr.substringAfter("=")
        }
        return ""
    }

    @JvmStatic
    fun toLocation(coordinates: Array<String>): Location? {
        return try {
            val location = Location("")
            // Index 0 is latitude and index 1 is longitude; too few or non-numeric entries throw
            // and give null.
            location.longitude = coordinates[1].toDouble()
            location.latitude = coordinates[0].toDouble()
            location
        } catch (ex: Exception) {
            AppLog.logError(
                AppLog.logger(),
                "Geo intent obtained, but no location could be parsed:",
                ex
            )
            null
        }
    }

    /**
     * True only when there are two or more entries and neither equals the string '0'.
     */
    @JvmStatic
    fun hasCoordinates(intent: Intent) = getCoordinates(intent)
        .let { coo -> coo.size > 1 && coo[0] != "0" && coo[1] != "0" }
}
