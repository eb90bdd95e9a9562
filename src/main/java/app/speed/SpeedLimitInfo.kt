package app.speed

import android.location.Location
import app.eventbus.SubscriptionManager
import app.location2.LocationStates
import nl.talririx.fmcore.models.eventbuses.RoadInfoBus
import kotlin.math.roundToInt

/**
 * Tracks the current speed (km/h, from the real-time location) and the road's maximum speed (from
 * the max-speed bus) and hands every change to the callback given to [startTracking].
 */
class SpeedLimitInfo {
    @JvmField
    var currentSpeed: Int? = null

    @JvmField
    var maxSpeed: Int? = null

    var onChanged: ((SpeedLimitResult) -> Unit)? = null

    val dataSource = DataSource()

    enum class SpeedKind { CURRENT_SPEED, MAX_SPEED }

    inner class SpeedLimitResult(val kind: SpeedKind, val value: Int?) {
        val speedLimitInfo: SpeedLimitInfo
            get() = this@SpeedLimitInfo
    }

    /** The bus subscriptions feeding this tracker; [stop] ends them. */
    class DataSource {
        val subscriptions = SubscriptionManager()

        fun stop() {
            subscriptions.clear()
        }
    }

    fun startTracking(callback: (SpeedLimitResult) -> Unit) {
        dataSource.stop()
        onChanged = callback
        val maxSpeedCallback = MaxSpeedCallback(this, callback)
        dataSource.subscriptions.add(RoadInfoBus.getBusMaxSpeed().subscribe { maxSpeedCallback.invoke(it) })
        dataSource.subscriptions.add(LocationStates.getRealTimeLocation().subscribe { location: Location ->
            currentSpeed = (location.speed * 3.6f).roundToInt()
            callback(SpeedLimitResult(SpeedKind.CURRENT_SPEED, currentSpeed))
        })
    }
}
