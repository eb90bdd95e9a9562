/*
 * Wraps a target and an integer code as a no-argument callable with three test actions. Code 0
 * makes the activity's TopNotificationManager handle a notification, 1 shows a fixed ACTION_CAR
 * early-warning notification through AlertManager, and any other code hides the HUD's
 * early-warning report cell and shows the branch navigation container.
 */
package content.presentation

import alerts.AlertManager
import app.analytics.getAnalytics
import app.navigation2.ActivityEvents
import app.reports.actions.TestToolsViewModel
import app.databinding.HudBinding
import app.topnotification.TopNotificationManager
import android.view.View
import nl.talririx.earlywarning.model.EarlyWarningNotification
import nl.talririx.earlywarning.model.EarlyWarningTypeEnum

class TestNotificationActions(
    @JvmField val target: Any?,
    @JvmField val action: Int
) : () -> Any? {
    override fun invoke(): Any? = when (action) {
        0 -> {
            ((target as ActivityEvents).topNotificationManager.value as TopNotificationManager)
                .handleNotification()
            Unit
        }

        1 -> (target as TestToolsViewModel).simulate()
        else -> (target as HudBinding).hide()
    }
}

private inline fun TestToolsViewModel.simulate() {
    val vm = this
    getAnalytics()
    val notification = EarlyWarningNotification().apply {
        latitude = 51.84733
        longitude = 5.11475
        type = EarlyWarningTypeEnum.ACTION_CAR
        title = "TEST Action car"
    }

    AlertManager.showEarlyWarningNotification(
        vm.context.applicationContext,
        notification,
        true
    )
}

private inline fun HudBinding.hide() {
    // The report cell goes GONE, so it takes no layout space, and the branch navigation container
    // becomes visible in its place.
    hudEarlyWarningReportCell.hudEarlyWarningReportCellContainer.visibility = View.GONE
    hudBranchNavigationContainer.root.visibility = View.VISIBLE
}
