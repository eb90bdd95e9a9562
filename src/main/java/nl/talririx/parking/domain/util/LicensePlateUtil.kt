package nl.talririx.parking.domain.util

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import app.codec.XorCodec

import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.parking.data.model.Parking4411LicensePlateDto

import org.joda.time.DateTime

import java.util.Locale
import java.util.regex.Pattern

/**
 * Utility class for handling license plate functions.
 */
object LicensePlateUtil {

    /**
     * Format a string to use as a license plate
     *
     * @param licensePlate the original string.
     * @param licensePlateCountryCode the country related to this license plate.
     * @return the formatted license plate string.
     */
    fun formatLicensePlateString(licensePlate: String, licensePlateCountryCode: String): String =
        formatLicensePlateString(licensePlate, UserCountries.fromCountryCode(licensePlateCountryCode))

    /**
     * Format a string to use as a license plate
     *
     * @param licensePlate the original string.
     * @param country the country related to this license plate.
     * @return the formatted license plate string.
     */
    fun formatLicensePlateString(licensePlate: String, country: Int): String = when (country) {
        // Netherlands
        0 -> {
            // license plate without dash
            val unformattedLicensePlate = licensePlate.unformattedLicensePlateString()

            // Check which group of regexes matches and split the plate accordingly
            when {
                // XX-YY-ZZ
                getXXYYZZRegexes().any { it matches unformattedLicensePlate } -> {
                    "${unformattedLicensePlate.substring(0, 2)}-${unformattedLicensePlate.substring(2, 4)}" + "" + unformattedLicensePlate.substring(4, 6)
                }
                // XX-YYY-Z
                getXXYZZZRegexes().any { it matches unformattedLicensePlate } -> {
                    "${unformattedLicensePlate.substring(0, 2)}-${unformattedLicensePlate.substring(2, 5)}" + "" + unformattedLicensePlate.substring(5, 6)
                }
                // X-YYY-ZZ
                getXYYYZZRegexes().any { it matches unformattedLicensePlate } -> {
                    "${unformattedLicensePlate.substring(0, 1)}-${unformattedLicensePlate.substring(1, 4)}" + "" + unformattedLicensePlate.substring(4, 6)
                }
                // XXX-YY-Z
                getXXXYYZRegexes().any { it matches unformattedLicensePlate } -> {
                    "${unformattedLicensePlate.substring(0, 3)}-${unformattedLicensePlate.substring(3, 5)}" + "" + unformattedLicensePlate.substring(5, 6)
                }
                // X-YY-ZZZ
                getXYYZZZRegexes().any { it matches unformattedLicensePlate } -> {
                    "${unformattedLicensePlate.substring(0, 1)}-${unformattedLicensePlate.substring(1, 3)}" + "" + unformattedLicensePlate.substring(3, 6)
                }
                else -> {
                    // to upper case
                    unformattedLicensePlate.uppercase(Locale.getDefault())
                }
            }
        }
        // Other countries: only convert to upper case
        else -> licensePlate.uppercase(Locale.getDefault())
    }

    /**
     * Save/Cache the data related to the most recent license plate from an user.
     *
     * @param context to operate with.
     * @param licensePlate (raw string).
     * @param licensePlateCountry country where the license plate is registered.
     */
    fun saveRecentLicensePlateData(context: Context, licensePlate: String?, licensePlateCountry: Int) {
        saveRecentLicensePlate(context, licensePlate)
        saveRecentLicensePlateCountry(context, licensePlateCountry)
    }

    /**
     * Save/Cache the data related to the most recent license plate from an user.
     *
     * @param context to operate with.
     * @param licensePlate (raw string).
     * @param licensePlateCountryCode country where the license plate is registered.
     */
    fun saveRecentLicensePlateData(context: Context, licensePlate: String?, licensePlateCountryCode: String?) {
        saveRecentLicensePlate(context, licensePlate)
        saveRecentLicensePlateCountry(context, UserCountries.fromCountryCode(licensePlateCountryCode?.lowercase(Locale.getDefault())))
    }

    /**
     * List of different type of regex combinations.
     *
     * XX-YY-ZZ
     */
    private fun getXXYYZZRegexes(): ArrayList<Regex> {
        return arrayListOf(
            Regex(""),
            Regex(""),
            Regex(""),
            Regex(""),
            Regex(""),
            Regex("")
        )
    }

    /**
     * List of different type of regex combinations.
     *
     * XX-YYY-Z
     */
    private fun getXXYZZZRegexes(): ArrayList<Regex> {
        return arrayListOf(
            Regex(""),
            Regex("")
        )
    }

    /**
     * List of different type of regex combinations.
     *
     * X-YYY-ZZ
     */
    private fun getXYYYZZRegexes(): ArrayList<Regex> {
        return arrayListOf(
            Regex(""),
            Regex("")
        )
    }

    /**
     * List of different type of regex combinations.
     *
     * XXX-YY-Z
     */
    private fun getXXXYYZRegexes(): ArrayList<Regex> {
        return arrayListOf(
            Regex(""),
            Regex("")
        )
    }

    /**
     * List of different type of regex combinations.
     *
     * X-YY-ZZZ
     */
    private fun getXYYZZZRegexes(): ArrayList<Regex> {
        return arrayListOf(
            Regex(""),
            Regex("")
        )
    }

    private fun saveRecentLicensePlate(context: Context, licensePlate: String?) {
        ParkingPreferences.saveString(
            context,
            ParkingPreferences.PARKING_4411_MOST_RECENT_LICENSE_PLATE,
            licensePlate?.let { plate -> XorCodec.encodeXor(Pattern.compile("").matcher(plate).replaceAll("")) }
        )
    }

    private fun saveRecentLicensePlateCountry(context: Context, country: Int?) {
        ParkingPreferences.saveInteger(
            context,
            ParkingPreferences.PARKING_4411_MOST_RECENT_LICENSE_PLATE_COUNTRY,
            country
        )
    }

    fun getLicensePlateWithCountry(context: Context, licensePlate: String?): Parking4411LicensePlateDto {

        val savedCountryJson = ParkingSharedPrefUtil.PARKING_LICENSE_PLATES.get(context) as String?

        val type = TypeToken.getParameterized(List::class.java, Parking4411LicensePlateDto::class.java).type // Get the type

        // Nothing saved yet parses to null
        val savedLicensePlates = Gson().fromJson<List<Parking4411LicensePlateDto>?>(savedCountryJson, type) ?: emptyList()

        return savedLicensePlates.firstOrNull { it.number == licensePlate }
            ?: Parking4411LicensePlateDto(licensePlate ?: "", "", "", false, null)
    }

    /**
     * Get the most recent license plate (raw string)
     *
     * @param context to operate with.
     */
    fun getRecentLicensePlate(context: Context): String? =
        ParkingPreferences.getString(context, ParkingPreferences.PARKING_4411_MOST_RECENT_LICENSE_PLATE)
            ?.takeIf { it.isNotEmpty() }?.let {
                XorCodec.decodeXor(it)
            }

    /**
     * Get the most recent license plate country
     * @param context to operate with.
     */
    fun getRecentLicensePlateCountry(context: Context) = try {
        ParkingPreferences.getInteger(context, ParkingPreferences.PARKING_4411_MOST_RECENT_LICENSE_PLATE_COUNTRY)!!
    } catch (e: Exception) { 0 }

    /**
     * Get the most recent license plate country in uppercase
     * @param context to operate with.
     */
    fun getRecentLicensePlateCountryCodeUpperCase(context: Context) =
        UserCountries.getCountryCode(getRecentLicensePlateCountry(context)).uppercase(Locale.getDefault())

    /**
     * Is a license plate valid?
     * @param licensePlate raw string
     * @param country where is being operated
     *
     */
    fun isValidLicensePlate(licensePlate: String, country: Int): Boolean {
        return when (country) {
            // Netherlands
            0 -> {
                val netherlandsRegexes = mutableListOf<Regex>()
                netherlandsRegexes.addAll(getXXYYZZRegexes())
                netherlandsRegexes.addAll(getXXYZZZRegexes())
                netherlandsRegexes.addAll(getXYYYZZRegexes())
                netherlandsRegexes.addAll(getXXXYYZRegexes())
                netherlandsRegexes.addAll(getXYYZZZRegexes())

                netherlandsRegexes.any { it matches licensePlate }
            }
            // Belgium
            1 -> belgiumRegex matches licensePlate
            else -> licensePlate.isNotEmpty()
        }
    }

    fun selectBestLicensePlate(context: Context, licensePlates: List<Parking4411LicensePlateDto>): String? {
        val mostRecentLicensePlate = getRecentLicensePlate(context)
        licensePlates.firstOrNull { it.number == mostRecentLicensePlate }?.let {
            return it.number
        }
        return licensePlates.filter {
            it.lastUsed != null
        }.sortedByDescending { DateTime(it.lastUsed) }.firstOrNull()?.number ?: licensePlates.first().number
    }

    /**
     * License plate without dashes.
     */
    fun String.unformattedLicensePlateString(): String = replace("-", "")

    val belgiumRegex = Regex("")

}
