/*
 * On a click, reposts the notification service's current alerted reports and then a reshow
 * notification event for the report the alert view shows.
 */
package app.ui3

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.notification4.AppNotificationService
import nl.talririx.fmcore.models.eventbuses.AppNotificationBus
import nl.talririx.fmcore.models.eventbuses.NotificationEvent
import nl.talririx.fmcore.models.eventbuses.NotificationType
import nl.talririx.views.ActiveAlertView

class AlertReshowClickListener(private val alertView:ActiveAlertView, private val reshowButton:ConstraintLayout): View.OnClickListener {
    override fun onClick(v: View?) {
        // With no report on the view, the click posts nothing.
        val payload = alertView.report ?: return
        val context = reshowButton.context
        val service = AppNotificationService.getInstance(context)
        val currentReports = service.alertedReports
        // The report list goes out before the event, and the event carries that same list's size
        // as its count.
        AppNotificationBus.getBusAlertedReports().post(currentReports)
        AppNotificationBus.getBusNotificationEvent().post(NotificationEvent(payload, NotificationType.RESHOW, currentReports.size))
    }
}
