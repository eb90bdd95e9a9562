/*
 * Dispatches on kind to insert customers on a SQLite connection, to mirror typed text into Compose
 * state, or to register a back-press handler and return a disposable wrapping it.
 */
package app.handlers

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.MutableState
import androidx.sqlite.SQLiteConnection
import nl.talririx.parking.data.database.customer.dao.CustomerDao_Impl
import settings.BackPressHandler
import settings.ListenerDisposable

class PairedLambda(val kind: Int, val first: Any?, val second: Any?) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return CustomerDao_Impl.insertAllOnConnection(
                first as CustomerDao_Impl,
                second as List<*>,
                p1 as SQLiteConnection
            )

            1 -> {
                val mutableState = first as MutableState<String>
                val mutableState2 = second as MutableState<Boolean>
                val it = p1 as String
                mutableState.value = it
                // The flag is true only at exactly six characters: five gives false, six gives
                // true, and seven gives false again.
                mutableState2.value = it.length == 6
            }
            else -> {
                val x = first as OnBackPressedDispatcher?
                val backPressHandler = second as BackPressHandler
                // With no dispatcher nothing is registered, yet a ListenerDisposable is still
                // returned.
                if (x != null) {
                    x.addCallback(backPressHandler)
                }
                return ListenerDisposable(backPressHandler)
            }
        }
        return Unit
    }
}
