/*
 * Turns PermissionChecker's callback for the fine-location permission into a flow of granted
 * flags.
 */
package app.constants

import app.permissions.PermissionChecker
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

val permissionGranted: Flow<Boolean> = callbackFlow {

    PermissionChecker.listeners["android.permission.ACCESS_FINE_LOCATION"] = { granted: Boolean ->

        launch {
            send(granted)
        }

    }

    // Only one callback is held under this key, so closing the flow removes it.
    awaitClose {
        PermissionChecker.listeners.remove("android.permission.ACCESS_FINE_LOCATION")
    }
}
