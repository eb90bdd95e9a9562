/*
 * Body of an animated-visibility slot that draws the current alert when one is set and draws
 * nothing when it is null. It reads the alert from the shared State on every call, so a change to
 * that state recomposes this body.
 */
package app.main.ui

import app.launcher.factory.ToastManager
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

class ContentStateLambda(
    val contentState: State<ToastManager.AlertState?>
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        if (isTraceInProgress()) {
            traceEventStart(1382195574, changed, -1, "nl.talririx.fmx.activities.main.MainActivity.setUpContentComposeView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:1944)")
        }
        val visibleAlertState = contentState.value
        // Each branch opens a replace group with its own key, so switching between no alert and an
        // alert replaces the slot contents instead of reusing them; the single endReplaceGroup
        // below closes whichever group was opened.
        if (visibleAlertState == null) {
            composer.startReplaceGroup(1136915421)
        } else {
            composer.startReplaceGroup(1145053348)
            (@Composable { visibleAlertState.Content(null) } as (Composer, Int) -> Unit)(composer, 0)
        }
        composer.endReplaceGroup()
        // The end event is only emitted when tracing is active, matching the guarded start above.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
