package dorrevo

import android.content.Context
import app.location2.LocationStates
import app.progress.ConnectivityUtils
import tasks.BaseTask

/**
 * The FCD session task (ServiceRegistry.syncStore, scheduled by ServiceLauncher). ConnectivityUtils decides whether a
 * location may be collected (isTrackingReady, isValidGpsFix) from its session state, which nothing else writes: while
 * the task runs, each fix of the GPS provider marks the GPS ready and becomes the session's last location, and its
 * speed is added up. Stopping the task ends the session (ConnectivityUtils.reset: a new session id, state cleared).
 */
class DorreVoTask(private val context: Context) : BaseTask() {

    override fun onStart() {
        this.addSubscription(LocationStates.getRealTimeLocation().subscribe({ location ->
            if ("gps" == location.provider) {
                ConnectivityUtils.gpsReady = true
                ConnectivityUtils.lastLocation = location
                if (location.hasSpeed()) {
                    ConnectivityUtils.speedAccumulator += location.speed
                }
            }
        }))
    }

    override fun onStop() {
        unsubscribeToAll()
        ConnectivityUtils.reset()
    }
}
