/*
 * Runs one of five UI actions, picked by an integer kind, against a target whose expected type
 * depends on that kind. The branches cover navigation, onboarding tracking, auto start detection,
 * report notification and a car destination notification. Only kind 2 returns a value of its own;
 * every other branch returns Unit.
 */
package app.parking.ui

import android.app.Application
import android.content.Context
import androidx.navigation.NavHostController
import java.util.LinkedHashMap
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.parking.domain.navigation.ParkingDestinations
import nl.talririx.services.autostart.AutoStartDetectionService
import nl.talririx.services.car.BaseCarAppService
import nl.talririx.services.car.util.CarTripInfoUtil
import app.report2.ReportViewModel
import onboarding.OnboardingViewModel
import app.notification4.AppNotificationService
import app.tracking.TrackingEvent

/**
 * Routes high-level actions to the appropriate navigation/controller APIs.
 *
 * @param kind the action kind.
 * @param target the contextual target object to route into.
 */
class ActionRouter(private val kind: Int, private val target: Any) : () -> Any? {
    /**
     * If the target does not match the type its kind expects, the cast throws a
     * ClassCastException.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> (target as NavHostController).navigate(ParkingDestinations.LicensePlateManagement)
            1 -> {
                val tracker = (target as OnboardingViewModel).tracker
                LinkedHashMap<String, Any>().toMap()
                val event = TrackingEvent("onboarding_app_registermail")
                event.label = "onboarding_app_registermail"
                tracker.track(event)
            }

            // Returns the detection callback's result directly instead of falling through to Unit.
            2 -> return AutoStartDetectionService.runDetectionCallback(target as AutoStartDetectionService)

            3 -> {
                val vm = target as ReportViewModel
                val report: BaseReport? = vm.currentReport.value
                if (report != null) {
                    AppNotificationService.getInstance(vm.getApplication<Application>()).processReport(report, false)
                }
                // The selection is cleared whether or not a report was present, so a null report
                // only skips the notification.
                vm.selectReport(null)
            }

            else -> {
                val context = target as Context
                // Every kind other than 0 to 3, negatives included, lands here, and nothing is
                // shown unless a car app session exists.
                if (BaseCarAppService.currentSession != null) {
                    CarTripInfoUtil.showDestinationReachedNotification(context, "Test location", true)
                }
            }
        }
        return Unit
    }
}
