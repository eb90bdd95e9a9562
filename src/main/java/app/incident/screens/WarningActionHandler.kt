/*
 * Implements one (Any?) -> Any function whose behaviour is chosen by kind. Each branch casts both
 * captured and the argument to the types it expects, and a mismatch throws ClassCastException.
 * Kinds 0 to 2 perform a side effect and return Unit, while every other kind, negatives included,
 * returns a Boolean.
 */
package app.incident.screens

import android.location.Location
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import app.core.coroutines.launchInScope
import app.gps2.GpsWarningLevel
import app.reportentry.ReportEntry

// One-argument callback shared by several screens; kind selects the action run on captured
class WarningActionHandler(val captured: Any?, val kind: Int) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                val sizeState = captured as MutableState<IntSize>
                sizeState.value = arg as IntSize
                return Unit
            }
            1 -> {
                val gpsWarningLevel = captured as GpsWarningLevel
                val location = arg as Location
                // The launched job replaces drivingJob, and location handling runs on
                // Dispatchers.Default instead of the caller's thread.
                gpsWarningLevel.drivingJob = launchInScope(kotlinx.coroutines.Dispatchers.Default) {
                    gpsWarningLevel.onLocationChanged(location)
                }
                return Unit
            }
            2 -> {
                val serializer = captured as kotlinx.serialization.internal.ObjectSerializer
                val builder = arg as md.a_2
                builder.b = serializer.b
                return Unit
            }
            else -> {
                val filter = captured as GpsWarningLevel
                val entry = arg as ReportEntry
                // This is true only when both priority and text match; the same priority with
                // different text gives false.
                return entry.priority == filter.priority && entry.text == filter.text
            }
        }
    }
}
