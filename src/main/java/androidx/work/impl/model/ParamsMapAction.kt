/*
 * Kind 0 returns WorkSpecDao_Impl.j for the stored name on a connection. Any other kind builds and
 * returns a ProfileEvent that pairs that name with the received map.
 */
package androidx.work.impl.model

import analytics.events.ProfileEvent
import androidx.sqlite.SQLiteConnection

class ParamsMapAction(val name: String, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return WorkSpecDao_Impl.j(name, p1 as SQLiteConnection)
            else -> {
                val map = p1 as Map<String, Any?>
                return ProfileEvent(
                    name = this.name,
                    map = map
                )
            }
        }
    }
}
