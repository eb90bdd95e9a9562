package nl.talririx.features.hud

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import androidx.car.app.HandshakeInfo
import androidx.car.app.testing.SessionController
import androidx.car.app.testing.TestCarContext
import androidx.car.app.versioning.CarAppApiLevels
import androidx.lifecycle.Lifecycle
import app.preference.PreferenceRepositoryService
import nl.talririx.controllers.activities.settings.SettingsActivity
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import nl.talririx.features.hud.views.activities.HUDActivity
import nl.talririx.fmcore.data.enums.FMDeviceVersion
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.services.base.TalririxBaseService
import nl.talririx.services.car.BaseCarAppService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import rge.tech.usuarios.R
import testing.ComposeScreen
import testing.KnownUser
import testing.PaidPro
import java.util.UUID

/**
 * The focus mode's autostart (Pro) with a trigger picked in the settings: a Pro user turns the autostart on from the
 * main screen's settings ("when driving" is picked from the start); the main screen opened again starts the HUD as the
 * trigger comes. Each in a process of its own (the drive detection and the device managers are process singletons).
 */
@RunWith(RobolectricTestRunner::class)
abstract class HudAutostartJobTest {
    protected val app = RuntimeEnvironment.getApplication()

    /** The main screen opened again after the autostart was turned on with [option] picked too (none: driving alone). */
    protected fun autostartOn(option: Int?): MainActivity {
        host.AndroidKeyStoreProvider.install()
        val first = Robolectric.buildActivity(MainActivity::class.java, KnownUser.launch(app)).setup().get()
        // the app's base service runs the Pro status the focus mode's screen reads
        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        PaidPro.restore(app)
        PaidPro.waitFor { PreferenceRepositoryService.enabledState.value }
        first.findViewById<View>(R.id.settings).performClick()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(first).nextStartedActivity).setup().get()
        ComposeScreen.click(settings, app.getString(R.string.focus_mode))
        ComposeScreen.click(settings, app.getString(R.string.focus_mode_autostart))
        // the autostart is on: its options show
        PaidPro.waitFor { app.getString(R.string.focus_mode_when_driving) in ComposeScreen.texts(settings) }
        if (option != null) ComposeScreen.click(settings, app.getString(option))
        service.destroy()
        return Robolectric.buildActivity(MainActivity::class.java, KnownUser.launch(app)).setup().get()
    }

    /** Waits for [main] to start the HUD, and gives the reason it names. */
    protected fun hudOpened(main: MainActivity, trigger: () -> Unit = {}): String? {
        var hud: Intent? = null
        PaidPro.waitFor {
            trigger()
            hud = hud ?: generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == HUDActivity::class.java.name }
            hud != null
        }
        return hud!!.getStringExtra("extra_open_reason")
    }
}

class HudAutostartWhenDrivingJobTest : HudAutostartJobTest() {
    /** The phone's GPS fixes at 36 km/h: the drive detection's driving state opens the HUD. */
    @Test
    fun drivingOpensTheHud() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = autostartOn(null)
        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        try {
            val gps = shadowOf(app.getSystemService(LocationManager::class.java))
            var longitude = 5.1
            val reason = hudOpened(main) {
                longitude += 0.0001
                gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = 52.1; this.longitude = longitude; accuracy = 5f; speed = 10f
                    time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                })
            }
            assertEquals(HUDActivity.OpenReason.AUTOSTART_WHEN_DRIVING.description, reason)
        } finally {
            service.destroy()
        }
    }
}

class HudAutostartWithAndroidAutoJobTest : HudAutostartJobTest() {
    /** The car host opens the car app's session: the HUD opens. */
    @Test
    fun theCarSessionOpensTheHud() {
        val main = autostartOn(R.string.focus_mode_when_android_auto)
        val car = Robolectric.buildService(BaseCarAppService::class.java).create()
        try {
            val carContext = TestCarContext.createCarContext(app)
            carContext.updateHandshakeInfo(HandshakeInfo("com.google.android.projection.gearhead", CarAppApiLevels.getLatest()))
            SessionController(car.get().onCreateSession(), carContext, Intent()).moveToState(Lifecycle.State.CREATED)
            assertEquals(HUDActivity.OpenReason.AUTOSTART_WHEN_ANDROID_AUTO.description, hudOpened(main))
        } finally {
            car.destroy()
        }
    }
}

class HudAutostartWithTheDeviceJobTest : HudAutostartJobTest() {
    /** The paired FM TWO connects and reports that the car drives (its motion state 2): the HUD opens. */
    @Test
    fun theDevicesDrivingStateOpensTheHud() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON)
        shadowOf(adapter).setEnabled(true)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        BleDeviceInformation.persistDeviceInfo(app, BleDeviceInformation("C0:FF:EE:00:00:22", version = FMDeviceVersion.TWO))
        val main = autostartOn(R.string.focus_mode_when_fm_one)
        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        try {
            // the FM TWO (the devices' service, the maker's data 0x0367 with the TWO's bytes 0C 28) advertises until connected
            val device = adapter.getRemoteDevice("C0:FF:EE:00:00:22")
            val fmService = UUID.fromString("27831530-33EE-9B9C-124D-109D6B0C0A91").let {
                java.nio.ByteBuffer.allocate(16).order(java.nio.ByteOrder.LITTLE_ENDIAN).putLong(it.leastSignificantBits).putLong(it.mostSignificantBits).array()
            }
            val record = ReflectionHelpers.callStaticMethod<ScanRecord>(ScanRecord::class.java, "parseFromBytes",
                ReflectionHelpers.ClassParameter.from(ByteArray::class.java, byteArrayOf(17, 0x07) + fmService + byteArrayOf(7, 0xFF.toByte(), 0x67, 0x03, 0, 0x0C, 0x28, 0)))
            PaidPro.waitFor {
                shadowOf(adapter.bluetoothLeScanner).scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(device, record, -50, SystemClock.elapsedRealtimeNanos())) }
                shadowOf(device).bluetoothGatts.isNotEmpty()
            }
            val gatt = shadowOf(shadowOf(device).bluetoothGatts.single())
            fun service(uuid: String, vararg characteristics: Pair<String, ByteArray?>) = BluetoothGattService(UUID.fromString(uuid), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
                characteristics.forEach { (id, value) ->
                    addCharacteristic(BluetoothGattCharacteristic(UUID.fromString(id), BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_WRITE, 0).apply { this.value = value })
                }
            }
            gatt.addDiscoverableService(service("27831540-33EE-9B9C-124D-109D6B0C0A91", "27831541-33EE-9B9C-124D-109D6B0C0A91" to null, "27831544-33EE-9B9C-124D-109D6B0C0A91" to null))
            gatt.addDiscoverableService(service("27831570-33EE-9B9C-124D-109D6B0C0A91", "27831571-33EE-9B9C-124D-109D6B0C0A91" to byteArrayOf(0x3C, 0x0F), "27831572-33EE-9B9C-124D-109D6B0C0A91" to byteArrayOf(0)))
            gatt.addDiscoverableService(service("27831580-33EE-9B9C-124D-109D6B0C0A91", "27831581-33EE-9B9C-124D-109D6B0C0A91" to byteArrayOf(2)))
            gatt.notifyConnection("C0:FF:EE:00:00:22")
            assertEquals(HUDActivity.OpenReason.AUTOSTART_WHEN_FM_DEVICE.description, hudOpened(main))
        } finally {
            service.destroy()
        }
    }
}
