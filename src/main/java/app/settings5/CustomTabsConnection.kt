package app.settings5

import android.content.ComponentName
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection

/**
 * Connection for the Custom Tabs Service
 *
 * @param callback Callback to be executed after the client has been connected
 */
internal class CustomTabsConnection(
    private val callback: CustomTabsWarmupCallback
) : CustomTabsServiceConnection() {

    private var delivered = false

    /**
     * On service connected
     *
     * @param name name
     * @param client client
     */
    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        // Called with the client the first time the service connects.
        if (delivered) return
        delivered = true
        callback(client)
    }

    /**
     * The client already handed to the callback is left in place.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        // Do nothing
    }
}
