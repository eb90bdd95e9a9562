/*
 * Acts as a one-argument function whose behaviour depends on kind. It can set a semantics label,
 * run a notifications delete on a connection, or count location updates in the shared
 * ConnectivityUtils fields. Only kind 1 returns something other than Unit.
 */
package app.profile

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.progress.ConnectivityUtils
import androidx.sqlite.SQLiteConnection
import android.location.Location
import java.util.Random
import nl.talririx.parking.data.database.customer.dao.CustomerNotificationsDao_Impl

class ActionHandler(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val receiver = argument as SemanticsPropertyReceiver
                receiver.contentDescription = "gender"
            }
            1 -> return CustomerNotificationsDao_Impl.deleteAllOnConnection(argument as SQLiteConnection)
            else -> {
                // Only the cast is used; a non-Location argument throws ClassCastException.
                argument as Location
                // Adds 25 per location update until a random threshold between 500 and 1000 is passed.
                if (!ConnectivityUtils.done) {
                    ConnectivityUtils.distance += 25f
                    val distance = ConnectivityUtils.distance
                    // -1 marks an unset threshold, so it is drawn once and then kept.
                    if (ConnectivityUtils.threshold == -1) {
                        ConnectivityUtils.threshold = Random().nextInt(501) + 500
                    }
                    // The comparison is strict: from 0 with threshold 500, the 20th update reaches
                    // exactly 500 and done is set on the 21st (525).
                    if (distance > ConnectivityUtils.threshold) {
                        ConnectivityUtils.done = true
                    }
                }
            }
        }
        return Unit
    }
}
