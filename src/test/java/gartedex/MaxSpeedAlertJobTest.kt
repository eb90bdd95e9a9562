package gartedex

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import com.google.android.gms.maps.model.LatLng
import nl.talririx.controllers.activities.settings.SettingsActivity
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.services.base.TalririxBaseService
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import rge.tech.usuarios.R
import standin.LocalHttp
import standin.roadinfo.RoadInfoServer
import testing.ComposeScreen
import testing.KnownUser
import testing.PaidPro
import app.preference.PreferenceRepositoryService
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The speeding warning: the driver switches the maximum-speed warning on in the settings and drives faster than the
 * road-info back end's limit by more than the margin (10 km/h) for more than 3 s: the lower-speed sound plays.
 */
@RunWith(RobolectricTestRunner::class)
class MaxSpeedAlertJobTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        RoadInfoServer.reset()
        LocalHttp.stop()
    }

    @Test
    fun drivingAboveTheLimitPlaysTheLowerSpeedWarning() {
        host.AndroidKeyStoreProvider.install()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        PaidPro.restore(app)
        RoadInfoServer.start(app.getString(R.string.url_road_and_max_speed))
        RoadInfoServer.start(app.getString(R.string.url_road_and_max_speed_acceptance))
        RoadInfoServer.add(RoadInfoServer.Road("n201", "N201", 80, false, false, "Hilversum", LatLng(52.2, 5.1), LatLng(52.2, 5.2)))
        val main = Robolectric.buildActivity(MainActivity::class.java, KnownUser.launch(app)).setup().get()
        // the warning's switch is Pro's: the base service hosts the Pro status the settings read
        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        PaidPro.waitFor { PreferenceRepositoryService.enabledState.value }
        main.findViewById<View>(R.id.settings).performClick()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        for (row in listOf(R.string.warnings, R.string.maximum_speed, R.string.common_warning)) ComposeScreen.click(settings, app.getString(row))

        // the host's media player learns each sound of the app's assets by its place in the app's package, as played
        DataSource.setFileDescriptorTransform { _, offset -> "asset@$offset" }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10_000, 0) }
        val players = CopyOnWriteArrayList<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        val lowerSpeed = app.assets.openFd("audio/snelheid_verlagen.m4a").use { DataSource.toDataSource("asset@${it.startOffset}") }
        try {
            // 108 km/h on the N201 (80), fixes from the device's GPS
            val gps = shadowOf(app.getSystemService(LocationManager::class.java))
            var longitude = 5.12
            val deadline = System.currentTimeMillis() + 60_000
            while (players.none { it.dataSource == lowerSpeed && it.isReallyPlaying } && System.currentTimeMillis() < deadline) {
                gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = 52.2; this.longitude = longitude; accuracy = 5f; time = System.currentTimeMillis(); bearing = 90f; speed = 30f
                })
                if (longitude < 5.19) longitude += 0.0002
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
            assertTrue("no lower-speed warning", players.any { it.dataSource == lowerSpeed && it.isReallyPlaying })
        } finally {
            service.destroy()
        }
    }
}
