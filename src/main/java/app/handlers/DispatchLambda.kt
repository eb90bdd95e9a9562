/*
 * Routes one argument to a handler chosen by the kind fixed at construction, and casts the stored
 * target to the type that branch needs. Kind 1 stores a country in view-model state. Kind 2 starts
 * or stops parking tracking, then refreshes the notification. Any kind other than 0, 1 or 2 feeds
 * a list into a map fragment's fuel model. Every branch that runs returns Unit.
 */
package app.handlers

import androidx.sqlite.SQLiteConnection
import app.feature.payment.ActivationViewModel
import app.topnotification.ParkingNotificationController
import nl.talririx.fmx.models.data.country.Country
import map.MapFragment
import nl.talririx.parking.data.database.customer.dao.CustomerDao_Impl
import nl.talririx.parking.domain.bus.Parking4411Update

class DispatchLambda(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> throw UnsupportedOperationException() // Room's generated customer query (Room runs its own); never built here
            1 -> {
                val x = target as ActivationViewModel
                val it = p1 as Country
                x.countryState.value = it
            }
            2 -> {
                val x = target as ParkingNotificationController
                val queue = x.queue
                val parkingUpdate = p1 as Parking4411Update
                // Inside a zone, tracking starts before the first tick. Outside, the data source
                // stops and removeCallbacksAndMessages(null) clears every pending handler message.
                if (parkingUpdate.isInParkingZone) {
                    val state = queue.state
                    state.startTracking(queue)
                    queue.tick()
                } else {
                    queue.state.dataSource.stop()
                    queue.handler.removeCallbacksAndMessages(null)
                }
                x.parkingUpdate = parkingUpdate
                x.refreshState()
            }
            else -> {
                val x = target as MapFragment
                val list = p1 as List<*>
                x.fuelModel.update(list)
            }
        }
        return Unit
    }
}
