/*
 * Function object that turns a Context into a new ReportTraceTask, with one shared instance.
 */
package app.tasks2

import android.content.Context

class ContextFactory : (Context) -> ReportTraceTask {
    override fun invoke(context: Context) = ReportTraceTask(context)

    companion object {
        val instance = ContextFactory()
    }
}
