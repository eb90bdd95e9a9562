package androidx.compose.runtime

import app.launcher.factory.ToastManager.AlertState
import androidx.compose.animation.AnimatedVisibilityScope

class u(
    private val captured: Any,
    // Selects which of the merged lambda bodies runs.
    private val classId: Int
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        when (classId) {
            0 -> return MovableContentKt.i(
                captured as kotlin.Function5<*, *, *, *, *, *>,
                p0 as kotlin.Triple,
                p1 as Composer,
                p2 as Int
            )
            else -> {
                // Reading value during composition makes this body recompose when the alert
                // changes.
                val alertStateToShow = captured as State<AlertState?>
                val scope = p0 as AnimatedVisibilityScope
                val composer = p1 as Composer
                val changed = p2 as Int
                // Start and end are guarded by the same check so trace events stay paired.
                if (isTraceInProgress()) {
                    traceEventStart(
                        1258318779,
                        changed,
                        -1,
                        "nl.talririx.controllers.activities.pro.ProLoginActivity.setupToastView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProLoginActivity.kt:65)"
                    )
                }
                val alert = alertStateToShow.value
                // Each outcome opens its own keyed replace group so the composer can tell the
                // empty and alert content apart; the single endReplaceGroup closes whichever was
                // opened.
                if (alert == null) {
                    composer.startReplaceGroup(100222840)
                } else {
                    composer.startReplaceGroup(-1936429655)
                    alert.Content(null, composer, 0)
                }
                composer.endReplaceGroup()

                if (isTraceInProgress()) {
                    traceEventEnd()
                }

                return Unit
            }
        }

    }
}
