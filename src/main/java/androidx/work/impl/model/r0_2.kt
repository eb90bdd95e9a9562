/*
 * Dispatches by kind: kind 0 forwards to WorkSpecDao_Impl.o, kind 1 converts layout coordinates to
 * a window position for an Offset callback, kind 2 hands text to MainViewModel.handleText, kind 3
 * sets night mode on a page indicator, and any other kind turns a NotificationEvent into
 * wrong-way-driver state on the HUD view model. That last body tracks an analytics event on each
 * alert and posts true to showWrongWayDriver when an alerted or reshown report is a wrong-way
 * driver. On removal of such a report it posts the report and then false.
 */
package androidx.work.impl.model

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import androidx.sqlite.SQLiteConnection
import analytics.events.AnalyticsEvent
import nl.talririx.features.hud.views.activities.HUDActivity
import nl.talririx.fmcore.models.eventbuses.NotificationEvent
import nl.talririx.fmcore.models.eventbuses.NotificationType
import nl.talririx.fmx.activities.main.MainViewModel
import nl.talririx.views.nightmode.NightmodeCirclePageIndicator
import utils.ObjectUtils

// Several callbacks share this class; [kind] picks the body that runs.
class r0_2(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Any? {
   override operator fun invoke(p1: Any?): Any? {
      when (kind) {
         0 -> return WorkSpecDao_Impl.o(target as String, p1 as SQLiteConnection)
         1 -> {
            val callback = target as (Offset) -> Unit
            val coordinates = p1 as LayoutCoordinates
            // positionInWindow gives the node's top-left corner in window coordinates, so the
            // callback gets a window position rather than one relative to the parent.
            callback.invoke(coordinates.positionInWindow())
            return Unit
         }
         2 -> {
            val mainViewModel = target as MainViewModel
            val s = p1 as String
            MainViewModel.handleText(mainViewModel, s)
            return Unit
         }
         3 -> {
            val indicator = target as NightmodeCirclePageIndicator
            val booleanValue = p1 as Boolean
            indicator.setNightmode(booleanValue)
            return Unit
         }
         else -> {
            val activity = target as HUDActivity
            val event = p1 as NotificationEvent?
            val viewModel = activity.viewModel
            val showWrongWayDriver = viewModel.showWrongWayDriver
            // A null event changes nothing and the body still returns Unit.
            if (event != null) {
               when (event.notificationType) {
                  NotificationType.ALERTED -> {
                     // Tracking runs for every alert before the wrong-way check, so alerts about
                     // other reports are counted too.
                     viewModel.tracker.track(AnalyticsEvent.alerted())
                     // isValid is checked before isWrongWayDriver is read; RESHOW uses the same
                     // test but tracks nothing.
                     if (ObjectUtils.isValid(event.report) && event.report.isWrongWayDriver) {
                        showWrongWayDriver.postValue(true)
                     }
                  }
                  NotificationType.RESHOW -> {
                     if (ObjectUtils.isValid(event.report) && event.report.isWrongWayDriver) {
                        showWrongWayDriver.postValue(true)
                     }
                  }
                  NotificationType.REMOVED -> {
                     if (event.report.isWrongWayDriver) {
                        // postValue lets these updates come from any thread; if several posts
                        // reach one LiveData before the main thread runs, observers see only the
                        // latest.
                        viewModel.removedWrongWayReport.postValue(event.report)
                        showWrongWayDriver.postValue(false)
                     }
                  }
                  else -> {}
               }
            }
            return Unit
         }
      }
   }
}
