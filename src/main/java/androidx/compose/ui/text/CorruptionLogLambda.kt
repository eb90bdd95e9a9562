/*
 * The constructor index picks the action: 0 delegates to B, 1 logs a datastore CorruptionException
 * as a warning, and other indices only type-check a String.
 */
package androidx.compose.ui.text

import android.util.Log
import androidx.datastore.core.CorruptionException

class CorruptionLogLambda(
    val index: Int
) :
    (Any?) -> Any? {
    override fun invoke(throwable: Any?): Any? {
        return when (index) {
            0 -> {
                B(throwable)
            }

            1 -> {
                throwable as CorruptionException
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", throwable)
                u6.j.b_4
            }

            else -> {
                // Nothing else happens in this case, and a null or non-String argument throws from
                // this cast.
                throwable as String
                Unit
            }
        }
    }
}
