package app.util

import android.content.Context
import android.location.LocationListener
import android.location.LocationManager

/**
 * Stops the updates [listener] was registered for on [provider]. The listener is registered once
 * per provider, so removing it ends that provider's updates.
 */
fun LocationManager.removeUpdates(context: Context, listener: LocationListener, provider: String) {
    removeUpdates(listener)
}
