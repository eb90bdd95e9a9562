/*
 * One class serves two small lambda shapes, chosen by variant. Variant 0 takes a screen and a flag
 * and does nothing. Any other variant is composable content that draws a time label with fixed
 * sample values.
 */
package app.composables2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import nl.talririx.models.enums.SignalScreens
import galsafen.ExtraReportDetailsViewsKt
import kotlin.time.Duration

class ReportDetailsLambda(val variant: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only 0 selects the no-op. Every other variant value, negative ones included, takes the
        // composable branch.
        when (variant) {
            0 -> {
                // The casts still check the arguments, so anything other than a SignalScreens and
                // a Boolean throws even though nothing else happens.
                p1 as SignalScreens
                p2 as Boolean
                //do nothing
                return Unit
            }
            else -> {
                // In this branch, the first argument must be the Composer and the second the
                // change flags.
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            438598530,
                            changed,
                            -1,
                            "nl.talririx.fmx.composables.galsaFen.ComposableSingletons\$ExtraReportDetailsViewsKt.lambda\$438598530.<anonymous> (ExtraReportDetailsViews.kt:525)"
                        )
                    }
                    val companion = Modifier.Companion
                    val durationCompanion = Duration.Companion
                    ExtraReportDetailsViewsKt.timeLabel(11, 438, 0L, composer, companion, "9:43")
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // The previously drawn label stays as emitted.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
