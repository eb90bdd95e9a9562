package statistics

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.widget.TextView
import app.account2.AccountManager
import app.progress.PrefKeys
import com.parse.ParseUser
import nl.talririx.controllers.activities.achievements.AchievementsActivity
import nl.talririx.menu.presentation.deprecated.MenuActivity
import nl.talririx.services.base.TalririxBaseService
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import rge.tech.usuarios.R
import standin.parse.ParseServer
import testing.ComposeScreen
import java.util.concurrent.TimeUnit

/**
 * The achievements' statistics: a signed-in user's drive at 90 km/h over more than a kilometre shows on the
 * achievements screen (the menu's entry) as the top speed and the distance; the app's next start sends the trip's
 * data to the account's statistics, whose top speed is the fastest trip's.
 */
@RunWith(RobolectricTestRunner::class)
class StatisticsJobTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aDriveCountsIntoTheAchievementsAndTheAccount() {
        host.AndroidKeyStoreProvider.install()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val token = ParseServer.get().signUp("driver${System.nanoTime()}@example.com", "Secret-123")
        ParseUser.becomeInBackground(token).waitForCompletion()
        AccountManager.getInstance(app).updateUser(ParseUser.getCurrentUser())
        val first = Robolectric.buildService(TalririxBaseService::class.java).create()
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        // east along a road at 90 km/h for 1.3 km, then slower
        var longitude = 5.10
        fun drive(speed: Float) {
            longitude += 0.0004
            gps.simulateLocation(fix(longitude, speed))
            // each fix is handled before the next comes, a second later
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        }
        repeat(50) { drive(25f) }
        testing.PaidPro.waitFor { drive(10f); PrefKeys.fmProHighestSpeed.getInt(app) == 90 }

        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup()
        ComposeScreen.click(menu.get(), app.getString(R.string.menu_achievements))
        val screen = Robolectric.buildActivity(AchievementsActivity::class.java, shadowOf(menu.get()).nextStartedActivity).setup()
        val achievements = screen.get()
        ShadowLooper.idleMainLooper()
        assertEquals("90", achievements.findViewById<TextView>(R.id.topSpeedMultiSizeTextView).text.toString().substringBefore(app.getString(R.string.view_statistics_speed_metric)).trim())
        assertEquals("1", achievements.findViewById<TextView>(R.id.distanceMultiSizeTextView).text.toString().filter { it.isDigit() })

        // the user leaves the screens (the next start's day or night would recreate them); the app's next start sends the trip's data
        screen.pause().stop().destroy()
        menu.pause().stop().destroy()
        first.destroy()
        val second = Robolectric.buildService(TalririxBaseService::class.java).create()
        fun statistics() = JSONObject(ParseServer.get().handle("POST", "functions/fetchStatistics", mapOf("X-Parse-Session-Token" to token), "{}").body).getJSONObject("result")
        testing.PaidPro.waitFor { statistics().optInt("top_speed") == 90 }

        // once the sent trip is cleared, a faster drive (108 km/h): the start after, the account's top is the larger, not the sum
        testing.PaidPro.waitFor { tripstats.TripStatisticsManager.tripData.topSpeed == 0 }
        testing.PaidPro.waitFor { drive(30f); drive(10f); PrefKeys.fmProHighestSpeed.getInt(app) == 108 }
        second.destroy()
        Robolectric.buildService(TalririxBaseService::class.java).create()
        testing.PaidPro.waitFor { statistics().optInt("top_speed") == 108 }
    }

    private fun fix(longitude: Double, speed: Float) = Location(LocationManager.GPS_PROVIDER).also {
        it.latitude = 52.2
        it.longitude = longitude
        it.accuracy = 5f
        it.speed = speed
        it.bearing = 90f
        it.time = System.currentTimeMillis()
        it.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }
}
