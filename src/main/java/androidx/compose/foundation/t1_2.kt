package androidx.compose.foundation

import android.net.Uri
import android.os.Process
import android.util.Log
import android.webkit.WebView
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.PreferencesFactory
import app.dot.onboarding.DeviceEventHandler
import migration.MigrationConfig
import nl.talririx.features.inappbrowser.InAppBrowserActivity
import nl.talririx.models.enums.ble.BleDeviceEvent

/**
 * Picks one of four callbacks by a: a scroll-state update, a DataStore corruption fallback,
 * forwarding a BLE event, or loading a stored Uri into a WebView.
 */
class t1_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? =
        when (a) {
            0 -> ScrollState.e(b as ScrollState, p as Float)
            1 -> {
                val config = this.b as MigrationConfig
                val ex = p as CorruptionException
                // The warning includes the config name and the current process id, so logs from
                // different processes can be told apart.
                Log.w(
                    MigrationConfig::class.simpleName,
                    "CorruptionException in ${config.name} DataStore running in process ${Process.myPid()}",
                    ex
                )
                // An empty Preferences is returned instead of rethrowing, so the caller gets empty
                // data in place of the corrupt contents.
                PreferencesFactory.createEmpty()
            }
            2 -> {
                (this.b as DeviceEventHandler).invoke(
                    p as BleDeviceEvent
                )
                Unit
            }
            else -> {
                val url = this.b as Uri
                (p as WebView).loadUrl(url.toString())
                Unit
            }
        }
}
