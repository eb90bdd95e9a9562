/*
 * Runs one of four callbacks chosen by a, casting the stored target b and the argument p to the
 * types that case needs; any mismatch throws ClassCastException. Case 0 draws a border, case 1
 * applies night mode to a text view, case 2 stores a code string in a view model, and the last
 * case closes an activity on certain app-wide events.
 */
package androidx.compose.foundation

import androidx.compose.ui.draw.CacheDrawScope
import nl.talririx.controllers.activities.base.BaseComponentActivity
import nl.talririx.features.common4411.norsavex.NorsavexActivity
import nl.talririx.fmcore.models.eventbuses.AppEventBus
import nl.talririx.fmcore.views.nightmode.NightModeMultiSizeTextView
import app.feature.payment.ActivationViewModel

class d0(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? =
        when (a) {
            0 -> BorderModifierNode.b(b as BorderModifierNode, p as CacheDrawScope)
            1 -> {
                val view = this.b as NightModeMultiSizeTextView
                val isNightEnabled = p as Boolean
                view.applyTheme(isNightEnabled)
                Unit
            }
            2 -> {
                val activity = this.b as NorsavexActivity
                val it = p as String
                (activity.paymentViewModel.value as ActivationViewModel).codeState.value = it
                Unit
            }
            else -> {
                val activity = this.b as BaseComponentActivity
                val it = p as AppEventBus.GlobalAppEvent
                // Every event other than the two listed is ignored and still yields Unit.
                when (it) {
                    AppEventBus.GlobalAppEvent.APP_AUTO_CLOSED, AppEventBus.GlobalAppEvent.SERVICE_STOPPED -> {
                        activity.finish() // Close activity on these events
                        activity.subscriptions.c()
                    }
                    else -> {
                    }
                }
                Unit
            }
        }
}
