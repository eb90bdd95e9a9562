/*
 * Checks SunCalculator against known sun times. A calculator built from a location and a time zone
 * returns an event time for a date, with the boolean choosing sunrise, and toCalendar ties that
 * time to the date. At Amsterdam at midsummer both events must fall within 3 minutes of the
 * almanac. At Tromsø the sunrise is null, and toCalendar passes null through.
 */
package app.sun

import android.app.Application
import android.location.Location
import app.zenith.SolarZenith
import java.util.Calendar
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Night mode switches on before sunrise and after sunset at the driver's location: the sun times
 * must match the almanac, and a day without sunrise (polar summer) gives none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SunCalculatorTest {
    private val amsterdamTime: TimeZone = TimeZone.getTimeZone("Europe/Amsterdam")

    private fun location(latitude: Double, longitude: Double) = Location("test").apply {
        this.latitude = latitude
        this.longitude = longitude
    }

    private fun midsummer(timeZone: TimeZone) = Calendar.getInstance(timeZone).apply {
        set(2024, Calendar.JUNE, 21, 12, 0, 0)
    }

    @Test
    fun amsterdamMidsummerSunriseAndSunset() {
        val date = midsummer(amsterdamTime)
        val sun = SunCalculator(location(52.37, 4.89), amsterdamTime)

        // The !! makes a missing event fail the test.
        val sunrise = SunCalculator.toCalendar(sun.calculateEventTime(SolarZenith.DEFAULT, date, true), date)!!
        val sunset = SunCalculator.toCalendar(sun.calculateEventTime(SolarZenith.DEFAULT, date, false), date)!!

        // Almanac: sunrise 05:18, sunset 22:06 local time.
        assertEquals(5 * 60 + 18.0, (sunrise.get(Calendar.HOUR_OF_DAY) * 60 + sunrise.get(Calendar.MINUTE)).toDouble(), 3.0)
        // Times are compared as minutes after midnight. 22:06 is 1326, so the sunset may read
        // anywhere from 1323 to 1329.
        assertEquals(22 * 60 + 6.0, (sunset.get(Calendar.HOUR_OF_DAY) * 60 + sunset.get(Calendar.MINUTE)).toDouble(), 3.0)
    }

    @Test
    fun polarSummerHasNoSunrise() {
        val oslo = TimeZone.getTimeZone("Europe/Oslo")
        val date = midsummer(oslo)
        // At 69.65 N in midsummer the sun never drops to the zenith, so no sunrise can be found.
        val tromso = SunCalculator(location(69.65, 18.96), oslo)

        assertNull(tromso.calculateEventTime(SolarZenith.DEFAULT, date, true))
        assertNull(SunCalculator.toCalendar(null, date))
    }
}
