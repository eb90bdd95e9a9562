/*
 * Kind 0 returns WorkSpecDao_Impl.p for a string and a connection. Kind 1 dismisses a report
 * through a signal view model. Any other kind forwards a navigation direction to the HUD
 * activity's view model as an action event.
 */
package androidx.work.impl.model

import androidx.sqlite.SQLiteConnection
import app.navigation4.NavigationDirection
import nl.talririx.content.presentation.top_content.signal.SignalViewModel
import nl.talririx.features.hud.views.activities.HUDActivity
import nl.talririx.fmcore.data.model.reports.BaseReport

class SignalReportAction(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return WorkSpecDao_Impl.p(target as String, p1 as SQLiteConnection)
            1 -> {
                val model = target as SignalViewModel
                model.dismissReport(p1 as BaseReport)
                return Unit
            }
            else -> {
                val activity = target as HUDActivity
                val direction = p1 as NavigationDirection
                // postValue hands the direction over asynchronously, so observers see it on the
                // main thread later rather than within this call.
                activity.viewModel.actionEvent.postValue(direction)
                return Unit
            }
        }
    }
}
