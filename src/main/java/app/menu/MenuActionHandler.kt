/*
 * Turns each MenuAction into side effects: a delegate call with a MenuDestination, an activity
 * start on the given context, or a launched coroutine, usually followed by a hamburger-item tap
 * logged on the view model. The class is itself a function from MenuAction to Unit, so it can be
 * passed wherever a plain callback is expected. The when in invoke covers every case of the sealed
 * interface, so adding an action requires a new branch here. Coroutine work runs in the supplied
 * scope, except the hardware branch, which uses the view model's scope.
 */
package app.menu

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.lifecycle.viewModelScope

import app.analytics2.AnalyticsLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.menu4.MenuDestination
import app.reports.ui.AlertType
import app.settings5.PreferenceKeys
import analytics.events.AppOpenEvent
import app.talvera.support.TalveRaLauncher

import nl.talririx.controllers.activities.achievements.AchievementsActivity
import nl.talririx.controllers.activities.solvotix.SolvotixActivity
import nl.talririx.features.common4411.norsavex.NorsavexActivity
import nl.talririx.features.pribetra.views.activities.PribeTraActivity
import nl.talririx.features.onboarding.composables.OnboardingActivity
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.menu.presentation.about.AboutActivity
import nl.talririx.menu.presentation.reportslist.ReportsListActivity
import nl.talririx.pro.presentation.TelveMexActivity

/**
 * Routes [MenuAction] events to delegate calls, activity starts, and analytics logging.
 */
internal class MenuActionHandler(
    private val delegate: (MenuDestination) -> Unit,
    private val analytics: MenuViewModel,
    private val context: Context,
    private val scope: CoroutineScope,
) : (MenuAction) -> Unit {
    /**
     * OnCloseMenu casts context to Activity, so any other context makes it throw
     * ClassCastException. SpeedTrap, TrafficJam, Norsavex and Solvotix log no tap event.
     */
    override fun invoke(action: MenuAction) {
        when (action) {
            is MenuAction.OpenProfile -> {
                // Profile and Dash go through the delegate instead of starting an activity, which
                // leaves navigation to the owner of the callback.
                delegate(MenuDestination.Profile.INSTANCE)
                analytics.hamburgerItemTapped("accountLoggedInHeader")
            }

            is MenuAction.OpenOnboarding -> {
                // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
                // context, and no branch in this class adds that flag.
                context.startActivity(Intent(context, OnboardingActivity::class.java))
                analytics.hamburgerItemTapped("createAccountHeader")
            }

            is MenuAction.OpenSpeedTrap -> {
                // Passes the action's country unchanged to the list screen, together with the
                // alert type; the TrafficJam branch differs only in the type.
                ReportsListActivity.Launcher.launch(context, AlertType.SPEED_TRAPS, action.country)
            }

            is MenuAction.OpenTrafficJam -> {
                ReportsListActivity.Launcher.launch(context, AlertType.TRAFFIC_JAMS, action.country)
            }

            is MenuAction.OpenDASH -> {
                delegate(MenuDestination.Dash.INSTANCE)
                analytics.hamburgerItemTapped("dash")
            }

            is MenuAction.OpenAchievements -> {
                context.startActivity(Intent(context, AchievementsActivity::class.java))
                analytics.hamburgerItemTapped("achievements")
            }

            is MenuAction.OpenParking -> {
                // Parking and Fuel run their work as a coroutine in the supplied scope, and the
                // tap is logged without waiting for that work to finish.
                scope.launch { activityFinishCoroutine(analytics, context) }
                analytics.hamburgerItemTapped("parking")
            }

            is MenuAction.OpenNorsavex -> {
                context.startActivity(Intent(context, NorsavexActivity::class.java))
            }

            is MenuAction.OpenFuel -> {
                scope.launch { actionSendAndFinishCoroutine(analytics, context) }
                val fuelParams = mutableMapOf<String, Any>()
                fuelParams.toMap()
                // Queued on the view model's marketingPlatform, in addition to the hamburger tap
                // logged below.
                val fuelEvent = AppOpenEvent("fuel_prices_overview")
                fuelEvent.name = "fuel_prices_overview"
                analytics.marketingPlatform.addItem(fuelEvent)
                analytics.hamburgerItemTapped("fuel")
            }

            is MenuAction.OpenHardware -> {
                // The flag is cleared before the coroutine starts, so it stays off whatever the
                // hardware flow does.
                PreferenceKeys.hardwareIsNew.setValue(context, false)
                // Launched in the view model's scope instead of the handler's scope, so the
                // coroutine's lifetime follows the view model.
                analytics.viewModelScope.launch { HardwareClickHandler(context, analytics).run() }
                analytics.hamburgerItemTapped("Examplenav_hardware")
            }

            is MenuAction.OpenTripHistory -> {
                // The flag is cleared before the trip screen is started.
                PreferenceKeys.talveRaNew.setValue(context, false)
                context.startActivity(TalveRaLauncher.buildTalveRaIntent(context, ""))
                analytics.hamburgerItemTapped("talvera")
            }

            is MenuAction.OpenPribeTra -> {
                // Both events go through AnalyticsLogger instead of the view model, so no
                // hamburger tap is recorded for this item.
                AnalyticsLogger.logEventWithParams(
                    context,
                    "pro_home_tap",
                    StringParam("item", "speed_trap_history"),
                )
                AnalyticsLogger.logEvent(
                    context,
                    "pro_speed_trap_history_opened",
                    emptyMap(),
                )
                context.startActivity(Intent(context, PribeTraActivity::class.java))
            }

            is MenuAction.OpenSolvotix -> {
                context.startActivity(Intent(context, SolvotixActivity::class.java))
            }

            is MenuAction.OpenTelveMex -> {
                // Logs pro_purchase_opened only when a tag was given; with the default null, the
                // screen opens with no event.
                action.analyticsTag?.let {
                    AnalyticsLogger.logEventWithPairs(
                        context,
                        "pro_purchase_opened",
                        it,
                    )
                }
                val intent = Intent(context, TelveMexActivity::class.java)
                // The pricing screen receives proType through this extra. OnDorneDorClicked
                // starts the same screen without it.
                intent.putExtra("proType", action.proType.key())
                context.startActivity(intent)
            }

            is MenuAction.OpenAbout -> {
                context.startActivity(Intent(context, AboutActivity::class.java))
                analytics.hamburgerItemTapped("about")
            }

            is MenuAction.OnCloseMenu -> {
                (context as Activity).finish()
            }

            is MenuAction.OnDorneDorClicked -> {
                // Logs both events before the screen starts, using a fixed source pair instead of
                // a tag supplied by the caller.
                AnalyticsLogger.logEventSimple(context, "menu_become_pro_clicked")
                AnalyticsLogger.logEventWithPairs(
                    context,
                    "pro_purchase_opened",
                    Pair("source", "menuUpgrade"),
                )
                context.startActivity(Intent(context, TelveMexActivity::class.java))
            }
        }
    }
}
