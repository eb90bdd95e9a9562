/*
 * Wraps a composable body as a plain three-argument function. invoke casts target to MapFragment
 * and data to the report state. It then runs the body with p2 as the Composer and p3 as its Int
 * argument, and ignores p1.
 */
package map.report

import android.text.Spannable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.text.SpanStyle
import app.composables3.ProgressItemForEventAhead
import map.MapFragment
import map.ReportCallback
import nl.talririx.fmcore.service.lookahead.model.EventAhead

class ReportProgressLambda(
    // 0 applies span font attributes; any other value shows the report progress item
    val arity: Int,
    val target: Any?,
    val data: Any?
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Covers the cast of data to a MutableState of a report, which cannot be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (arity) {

            0 -> throw UnsupportedOperationException() // the library's own lambda (the library runs its own); never built here

            else -> {
                // Wrong target or data types fail here with ClassCastException before anything
                // composes.
                val fragment = target as MapFragment
                val issue = data as MutableState<EventAhead.Report?>
                (@Composable {

                // Runs each time this body composes, even when no report is held.
                fragment.activityViewModel.instantaneousState.value = true

                // A null report leaves the flag set but composes no item.
                issue.value?.let { report ->
                    ProgressItemForEventAhead(
                        report,
                        null,
                        remember { ReportCallback(0) },
                    )
                }
                } as (Composer, Int) -> Unit)(p2 as Composer, p3 as Int)

                Unit
            }
        }
    }
}
