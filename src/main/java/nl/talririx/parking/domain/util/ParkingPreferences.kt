package nl.talririx.parking.domain.util

import android.content.Context
import android.content.SharedPreferences

/**
 * Parking values kept in their own shared-preferences file: the last-modified times of the zone
 * downloads per country, the 4411 OAuth token and the most recently used license plate.
 */
object ParkingPreferences {
    private const val FILE_NAME = "parking_4411_preferences"

    const val PARKING_LOCATIONS_LAST_CHECKED_IF_MODIFIED = "parking_locations_last_checked_if_modified"
    const val PARKING_LOCATIONS_BE_LAST_CHECKED_IF_MODIFIED = "parking_locations_be_last_checked_if_modified"
    const val PARKING_4411_AUTH_TOKEN = "parking_4411_auth_token"
    const val PARKING_4411_MOST_RECENT_LICENSE_PLATE = "parking_4411_most_recent_license_plate"
    const val PARKING_4411_MOST_RECENT_LICENSE_PLATE_COUNTRY = "parking_4411_most_recent_license_plate_country"

    private fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun saveLong(context: Context, key: String, value: Long) {
        preferences(context).edit().putLong(key, value).apply()
    }

    fun getLong(context: Context, key: String): Long = preferences(context).getLong(key, 0L)

    fun saveString(context: Context, key: String, value: String?) {
        preferences(context).edit().putString(key, value).apply()
    }

    fun getString(context: Context, key: String): String? = preferences(context).getString(key, null)

    /**
     * A null value removes the key, so getInteger returns null again.
     */
    fun saveInteger(context: Context, key: String, value: Int?) {
        preferences(context).edit().apply {
            if (value == null) remove(key) else putInt(key, value)
        }.apply()
    }

    fun getInteger(context: Context, key: String): Int? =
        preferences(context).let { if (it.contains(key)) it.getInt(key, 0) else null }
}
