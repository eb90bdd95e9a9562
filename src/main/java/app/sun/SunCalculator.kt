package app.sun

import android.location.Location
import app.zenith.SolarZenith
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin
import kotlin.math.tan

/**
 * Sunrise and sunset times at a location, by the sunrise/sunset algorithm of the Almanac for
 * Computers (1990).
 */
class SunCalculator(private val location: Location, private val timeZone: TimeZone) {

    /**
     * The local time of sunrise ([isSunrise]) or sunset on [date]'s day, in hours after midnight;
     * null when the sun does not cross [zenith] that day.
     */
    fun calculateEventTime(zenith: SolarZenith, date: Calendar, isSunrise: Boolean): Double? {
        val longitudeHour = location.longitude / 15.0
        val approxTime = date.get(Calendar.DAY_OF_YEAR) + ((if (isSunrise) 6.0 else 18.0) - longitudeHour) / 24.0

        val meanAnomaly = 0.9856 * approxTime - 3.289
        val trueLongitude = normalize(
            meanAnomaly + 1.916 * sin(rad(meanAnomaly)) + 0.020 * sin(rad(2 * meanAnomaly)) + 282.634,
            360.0,
        )

        var rightAscension = normalize(deg(atan(0.91764 * tan(rad(trueLongitude)))), 360.0)
        // Right ascension is put in the same quadrant as the true longitude, then taken in hours.
        rightAscension += floor(trueLongitude / 90.0) * 90.0 - floor(rightAscension / 90.0) * 90.0
        rightAscension /= 15.0

        val sinDeclination = 0.39782 * sin(rad(trueLongitude))
        val cosDeclination = cos(asin(sinDeclination))
        val cosLocalHour = (cos(rad(zenith.degrees)) - sinDeclination * sin(rad(location.latitude))) /
            (cosDeclination * cos(rad(location.latitude)))
        if (cosLocalHour > 1.0 || cosLocalHour < -1.0) {
            return null
        }

        val localHourAngle = deg(acos(cosLocalHour)).let { if (isSunrise) 360.0 - it else it } / 15.0
        val localMeanTime = localHourAngle + rightAscension - 0.06571 * approxTime - 6.622
        val utcTime = normalize(localMeanTime - longitudeHour, 24.0)
        val offsetHours = timeZone.getOffset(date.timeInMillis) / 3_600_000.0
        return normalize(utcTime + offsetHours, 24.0)
    }

    companion object {
        /** [date]'s day at [localTime] hours; null for a null time. */
        @JvmStatic
        fun toCalendar(localTime: Double?, date: Calendar): Calendar? {
            if (localTime == null) return null
            val totalMinutes = Math.round(localTime * 60.0).toInt()
            return (date.clone() as Calendar).apply {
                set(Calendar.HOUR_OF_DAY, (totalMinutes / 60) % 24)
                set(Calendar.MINUTE, totalMinutes % 60)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
        }

        private fun rad(degrees: Double) = Math.toRadians(degrees)

        private fun deg(radians: Double) = Math.toDegrees(radians)

        private fun normalize(value: Double, range: Double): Double {
            val r = value % range
            return if (r < 0) r + range else r
        }
    }
}
