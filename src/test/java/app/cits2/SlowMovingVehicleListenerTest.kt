package app.cits2

import android.app.Application
import android.os.Looper
import landeto.cits.sdk.core.model.data.CITSConfiguration
import landeto.cits.sdk.core.model.data.CITSRegistration
import landeto.cits.sdk.core.model.enums.CITSBaseURL
import landeto.cits.sdk.core.model.request.ClientInfo
import landeto.cits.sdk.core.model.request.DeviceInfo
import landeto.cits.sdk.core.model.request.PriorityInfo
import landeto.cits.sdk.core.model.request.VehicleInfo
import landeto.cits.sdk.core.service.CITSService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rge.tech.usuarios.R
import standin.cits.CitsServer

/**
 * The C-ITS service, with the app's slow-moving-vehicle listener attached as the app's C-ITS
 * service attaches it, registers with the back end at cits_url and hands on the back end's notice
 * that a slow-moving vehicle is ahead: the listener's detected state turns true.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SlowMovingVehicleListenerTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val service = CITSService(context)

    @After
    fun tearDown() {
        service.stop()
        CitsServer.get().reset()
    }

    @Test
    fun slowMovingVehicleNoticeFromTheBackEndSetsDetected() {
        CitsServer.start(context.getString(R.string.cits_url))
        service.eventManager.slowMovingVehicleEventListener = SlowMovingVehicleListener
        service.start(
            CITSConfiguration(CITSBaseURL.STAGING),
            CITSRegistration(
                vehicleInfo = VehicleInfo("Car", ""),
                vehicleMetaData = null,
                deviceInfo = DeviceInfo("Android", "robolectric", "device-1"),
                clientInfo = ClientInfo(name = "talririx", versionName = "14.0", versionCode = 1224),
                priorityInfo = PriorityInfo(false),
            )
        )
        assertTrue("the device did not register", waitFor { CitsServer.get().registrations().isNotEmpty() })
        assertEquals("DeviceRegistration", CitsServer.get().registrations().single().getString("type"))

        CitsServer.get().notice("""{"type": "SlowMovingVehicleDetected"}""")

        assertTrue("the notice did not reach the listener", waitFor { SlowMovingVehicleListener.detected.value })
    }

    private fun waitFor(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) return false
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return true
    }
}
