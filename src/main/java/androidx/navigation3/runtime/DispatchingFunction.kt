package androidx.navigation3.runtime

import androidx.compose.runtime.saveable.SaveableStateHolder
import app.reportentry.ReportEntry
import app.gps2.GpsWarningLevel

/**
 * Function adapter that works on the captured [target]. [kind] selects what [invoke] does.
 */
public class DispatchingFunction(
    public val target: Any,
    public val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // Each kind casts the target and argument to fixed types, so a mismatched kind throws
        // ClassCastException.
        if (kind != 0) {
            // Other kinds truncate the Float toward zero: 2.9f passes 2, -2.9f passes -2.
            if (kind != 1) {
                (target as (Int) -> Unit).invoke((p1 as Float).toInt())
                return Unit
            }

            // Matches an entry whose keys equal the filter's keys
            val filter = target as GpsWarningLevel
            val entry = p1 as ReportEntry
            return entry.priority == filter.priority && entry.text == filter.text
        }

        return SaveableStateHolderNavEntryDecorator.c(
            target as SaveableStateHolder,
            p1
        )
    }
}
