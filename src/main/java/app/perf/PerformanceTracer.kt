package app.perf

import android.os.SystemClock
import app.log2.AppLog

/**
 * Times a stretch of work: [startTrace] starts a named trace and [PerformanceTrace.stop] logs how
 * long it ran.
 */
object PerformanceTracer {
    fun startTrace(name: String): PerformanceTrace = PerformanceTrace(name)
}

class PerformanceTrace(val name: String) {
    private val startTime = SystemClock.elapsedRealtime()

    fun stop() {
        AppLog.logDebug("[Trace] $name: ${SystemClock.elapsedRealtime() - startTime} ms")
    }
}
