/*
 * Works like the report details lambda, choosing its shape by variant. Variant 0 accepts a screen
 * and a flag and does nothing. Any other variant is composable content that draws a value label
 * with fixed arguments.
 */
package app.composables2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import nl.talririx.models.enums.SignalScreens
import galsafen.ExtraReportDetailsViewsKt

class ReportDetailsPreviewLambda(val variant: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only 0 selects the no-op. Any other variant expects a Composer and an Int of change
        // flags, so passing the screen and Boolean pair there fails on the first cast.
        when (variant) {
            0 -> {
                p1 as SignalScreens
                p2 as Boolean
                //do nothing
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            767806868,
                            changed,
                            -1,
                            "nl.talririx.fmx.composables.galsaFen.ComposableSingletons\$ExtraReportDetailsViewsKt.lambda\$767806868.<anonymous> (ExtraReportDetailsViews.kt:546)"
                        )
                    }
                    ExtraReportDetailsViewsKt.valueLabel(null, 11, 100, composer, 432, 1)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // When the group can be skipped, the previously drawn label stays as emitted.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
