package app.notification2

import android.location.Location
import android.os.Looper
import app.config2.LocationCache
import app.config2.ReportCache
import app.notification4.AppNotificationService
import nl.talririx.earlywarning.model.EarlyWarningNotification
import nl.talririx.earlywarning.model.EarlyWarningTypeEnum
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Early warning: a warning the early-warning SDK hands to the app's service while the app runs
 * becomes the alerted early-warning report.
 */
@RunWith(RobolectricTestRunner::class)
class EarlyWarningServiceTest {

    @After
    fun tearDown() {
        ReportCache.isRunning = false
        LocationCache.lastLocation = null
    }

    @Test
    fun aWarningFromTheSdkIsAlerted() {
        val context = RuntimeEnvironment.getApplication()
        ReportCache.isRunning = true
        val here = Location("gps").apply { latitude = 52.09; longitude = 5.12 }
        LocationCache.lastLocation = here
        val warning = EarlyWarningNotification().apply {
            type = EarlyWarningTypeEnum.ROAD_WORKER
            code = "ew-1"
            latitude = 52.1
            longitude = 5.12
        }

        EarlyWarningService.getInstance(context).listener.onEarlyWarningNotificationUpdate(here, warning)

        val alerts = AppNotificationService.getInstance(context)
        val deadline = System.currentTimeMillis() + 10_000
        while (alerts.earlyWarningReport == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals("ew-1", alerts.earlyWarningReport!!.code)
    }
}
