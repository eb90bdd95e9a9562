/*
 * Kind 0 returns the result of SystemIdInfoDao_Impl.b for the stored source string and a
 * connection. Any other kind appends a focus_mode_started settings event to the received
 * WorkCollector, with the source recorded under activated_by.
 */
package androidx.work.impl.model

import analytics.events.SettingsEvent
import androidx.sqlite.SQLiteConnection
import tagging.WorkCollector
import java.util.LinkedHashMap

class FocusModeEventAction(val source: String, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val source = source
        when (kind) {
            0 -> return SystemIdInfoDao_Impl.b(source, p1 as SQLiteConnection)
            else -> {
                val workCollector = p1 as WorkCollector
                // The map holds a single entry. toMap turns it into a read-only Map before it goes
                // into the event.
                val bundle = LinkedHashMap<String, Any?>().apply {
                    put("activated_by", source)
                }.toMap()
                workCollector.events.add(SettingsEvent(name = "focus_mode_started", bundle = bundle))
                return Unit
            }
        }
    }
}
