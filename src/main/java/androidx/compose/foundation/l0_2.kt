package androidx.compose.foundation

import android.location.Location
import androidx.compose.ui.node.TraversableNode
import app.tasks2.ReportTraceTask
import util.launchWith

/**
 * Either passes the stored target to a clickable helper, or, for any a other than 0, starts a
 * trace job for a new location.
 */
class l0_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        when (a) {
            0 -> return ClickableKt.a(b as kotlin.jvm.internal.i0, p as TraversableNode)
            else -> {
                val task = this.b as ReportTraceTask
                val location = p as Location
                // The job runs on Dispatchers.Default, and Unit is returned without waiting for
                // it.
                launchWith(kotlinx.coroutines.Dispatchers.Default, ReportTraceTask.OnStartTraceJob(location, task, null))
                return Unit
            }
        }
    }
}
