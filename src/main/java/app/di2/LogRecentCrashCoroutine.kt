/*
 * Logs a crash stack trace saved in preferences, at most once. A non-empty stored string is logged
 * on the given dispatcher and then cleared by saving an empty string, so the next run finds
 * nothing to log.
 */
package app.di2

import dagger.hilt.EntryPoints
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import nl.talririx.TalririxApplication
import domain.model.EventSource
import app.core.coroutines.isNotNullOrEmpty

internal object LogRecentCrashCoroutine {
    suspend fun run(application: TalririxApplication, dispatcher: CoroutineDispatcher) {
        val eventSource = EntryPoints.get(application, EventSource::class.java)
        val preferences = eventSource.preferences()
        val stringPreference = preferences.recentCrashStacktrace
        val stackTrace = stringPreference.get()
        if (stackTrace.isNotNullOrEmpty()) {
            withContext(dispatcher) {
                val coroutine = LogRecentCrashStackCoroutine(stackTrace)
                coroutine.run()
            }
            // Clearing happens only after withContext returns, so if logging throws, the trace
            // stays stored and is tried again next time.
            EntryPoints.get(application, EventSource::class.java).preferences().recentCrashStacktrace.save("")
        }
    }
}
