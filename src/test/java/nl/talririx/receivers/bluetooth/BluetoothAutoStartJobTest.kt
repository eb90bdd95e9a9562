package nl.talririx.receivers.bluetooth

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.os.Looper
import app.config2.ReportCache
import app.preferences.ext.dataStore
import app.settings2.PreferencesStore
import app.settings5.PreferenceKeys
import kotlinx.coroutines.runBlocking
import nl.talririx.controllers.activities.settings.SettingsActivity
import nl.talririx.services.autostart.AutoStartDetectionService
import nl.talririx.services.base.TalririxBaseService
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import nl.talririx.menu.presentation.deprecated.MenuActivity
import nl.talririx.models.data.purchase.Product
import standin.billing.PlayStoreStandIn
import java.time.Duration
import rge.tech.usuarios.R
import testing.ComposeScreen
import testing.PaidPro

/** Job 48: with Bluetooth auto-start switched on and the car chosen in its settings (a Pro feature, refused unpaid), the car's Bluetooth connecting starts the app; off, it doesn't, and turning it off stops a running detection; once the subscription has ended, the connection starts nothing. */
@RunWith(RobolectricTestRunner::class)
class BluetoothAutoStartJobTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun carBluetoothConnectingStartsTheApp() {
        ReportCache.isRunning = false
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // the car, paired with the phone
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON)
        val car = adapter.getRemoteDevice("00:11:22:33:44:55")
        shadowOf(car).setName("Car")
        shadowOf(adapter).setBondedDevices(setOf(car))
        val connected = Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, car)
        // off (as it starts), the car's connection starts nothing
        while (shadowOf(app).nextStartedService != null) Unit
        app.sendBroadcast(connected)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedService)

        // the auto-start settings, as the launcher opens them while the app runs (their screen slides in on frames, one each time the clock passes one): the Bluetooth switch turned on
        val running = Robolectric.buildService(TalririxBaseService::class.java).create()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java).putExtra("auto_start_key", true)).setup().get()
        repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        ComposeScreen.click(settings, app.getString(R.string.bluetooth_connection_start))
        // unpaid, the switch is refused: it stays off
        ComposeScreen.click(settings, app.getString(R.string.setting_autostart_toggle))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, runBlocking { PreferencesStore(app.dataStore).bluetoothAutoStartEnabled.get() })
        // the Pro subscription, paid by the test's own call; the switch takes its tap once the screen has the Pro status (its banner gone: the stored key reaches the screen by a later main-thread message)
        PaidPro.restore(app)
        PaidPro.waitFor { app.getString(R.string.settings_pro_banner_body_text_auto_start) !in ComposeScreen.texts(settings) }
        ComposeScreen.click(settings, app.getString(R.string.setting_autostart_toggle))
        PaidPro.waitFor { runBlocking { PreferencesStore(app.dataStore).bluetoothAutoStartEnabled.get() } }
        // the car chosen in the dialog of paired devices
        // the row takes its tap once the screen has the Pro status
        PaidPro.waitFor { runCatching { ComposeScreen.click(settings, app.getString(R.string.connect_bluetooth_devices)) }.isSuccess }
        ComposeScreen.click(settings, "Car")
        assertEquals(setOf(car.address), JSONObject(PreferenceKeys.bluetoothPairs.getStringOrDefault(app, "")).keys().asSequence().toSet())
        ComposeScreen.click(settings, app.getString(R.string.close))
        // the app closed
        running.destroy()
        ReportCache.isRunning = false
        val detection = generateSequence { shadowOf(app).nextStartedService }.toList().single { it.component?.className == AutoStartDetectionService::class.java.name }

        app.sendBroadcast(connected)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(TalririxBaseService::class.java.name, shadowOf(app).nextStartedService?.component?.className)

        // with detection running, the switch turned off in the settings (opened again) stops it
        Robolectric.buildService(AutoStartDetectionService::class.java, detection).create().startCommand(0, 1)
        val again = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java).putExtra("auto_start_key", true)).setup().get()
        repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        ComposeScreen.click(again, app.getString(R.string.bluetooth_connection_start))
        // (the switch shows what is stored once the screen has read it, off the main thread: on, it shows the paired devices' row)
        PaidPro.waitFor { app.getString(R.string.connect_bluetooth_devices) in ComposeScreen.texts(again) }
        ComposeScreen.click(again, app.getString(R.string.setting_autostart_toggle))
        PaidPro.waitFor { !runBlocking { PreferencesStore(app.dataStore).bluetoothAutoStartEnabled.get() } }
        // (each stop is read once from the host's queue: the wait's last check must not read the next one)
        var stopped = false
        PaidPro.waitFor { stopped = stopped || shadowOf(app).nextStoppedService?.component?.className == AutoStartDetectionService::class.java.name; stopped }
        // on again, while paid (once the screen shows it off, its paired devices' row gone)
        PaidPro.waitFor { app.getString(R.string.connect_bluetooth_devices) !in ComposeScreen.texts(again) }
        ComposeScreen.click(again, app.getString(R.string.setting_autostart_toggle))
        PaidPro.waitFor { runBlocking { PreferencesStore(app.dataStore).bluetoothAutoStartEnabled.get() } }

        // the store does not renew the subscription; on a device up a minute, the menu asks the back end again
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
        PlayStoreStandIn.end(Product.TALRIRIX_PRO_SUBSCRIPTION.productId)
        host.AndroidKeyStoreProvider.install()
        Robolectric.buildActivity(MenuActivity::class.java).setup()
        PaidPro.waitFor { !PreferenceKeys.proSubscriptionActive.getBoolean(app) }
        // the switch still on, the car still chosen, the app not running: the car's connection starts nothing
        assertTrue(runBlocking { PreferencesStore(app.dataStore).bluetoothAutoStartEnabled.get() })
        assertEquals(setOf(car.address), JSONObject(PreferenceKeys.bluetoothPairs.getStringOrDefault(app, "")).keys().asSequence().toSet())
        assertFalse(ReportCache.isRunning)
        while (shadowOf(app).nextStartedService != null) Unit
        app.sendBroadcast(connected)
        // (the main thread holds its messages until the screen's next frame, which comes as the clock moves)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(null, generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == TalririxBaseService::class.java.name })
    }
}
