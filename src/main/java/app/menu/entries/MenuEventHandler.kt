/*
 * Maps each menu action to its effect: most push a route onto the navigation back stack, some
 * start an activity, and two launch coroutine work. Only some branches call
 * tracker.logHamburgerItemTap, and in those the navigation step comes before the log. Other
 * branches send their own AnalyticsLogger events or none. The handler keeps no state beyond its
 * four constructor values, so repeated taps on a route entry push duplicate routes.
 */
package app.menu.entries

import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.navigation3.runtime.NavBackStack
import app.analytics2.AnalyticsLogger
import app.menu.HardwareClickHandler
import app.menu.MenuAction
import app.menu.MenuViewModel
import app.navigation.routes.AboutRoute
import app.navigation.routes.Dash
import app.navigation.routes.FileFlitsersRoute
import app.navigation.routes.Fuel
import app.navigation.routes.Landing
import app.navigation.routes.Profile
import app.navigation.routes.Norsavex2
import app.reports.ui.AlertType
import app.settings5.PreferenceKeys
import app.talvera.support.TalveRaLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.talririx.controllers.activities.achievements.AchievementsActivity
import nl.talririx.controllers.activities.solvotix.SolvotixActivity
import nl.talririx.features.pribetra.views.activities.PribeTraActivity
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.pro.presentation.TelveMexActivity

class MenuEventHandler(
	private val backStack: NavBackStack,
	private val tracker: MenuViewModel,
	private val context: Context,
	private val scope: CoroutineScope
) : Function1<MenuAction, Unit> {
	override fun invoke(action: MenuAction) {
        when (action) {
            is MenuAction.OpenProfile -> {
		        backStack.add(Profile)
                tracker.logHamburgerItemTap("accountLoggedInHeader")
            }
            is MenuAction.OpenOnboarding -> {
		        backStack.add(Landing)
                tracker.logHamburgerItemTap("createAccountHeader")
            }
            is MenuAction.OpenSpeedTrap -> {
		        // The speed-trap and traffic-jam routes differ only in AlertType and take the
		        // country from the action; neither is logged to the tracker.
		        backStack.add(FileFlitsersRoute(AlertType.SPEED_TRAPS, action.country))
            }
            is MenuAction.OpenTrafficJam -> {
		        backStack.add(FileFlitsersRoute(AlertType.TRAFFIC_JAMS, action.country))
            }
            is MenuAction.OpenDASH -> {
		        backStack.add(Dash)
                tracker.logHamburgerItemTap("dash")
            }
            is MenuAction.OpenAchievements -> {
                context.startActivity(Intent(context, AchievementsActivity::class.java))
                tracker.logHamburgerItemTap("achievements")
            }
            is MenuAction.OpenParking -> {
                // Parking work runs in the scope passed to this handler, so its lifetime follows
                // that scope, while the hardware work below runs in the view model's scope. The
                // tap is logged right after launch, without waiting for the coroutine.
                scope.launch(block = MenuEntriesEffect(tracker, context, backStack))
                tracker.logHamburgerItemTap("parking")
            }
            is MenuAction.OpenNorsavex -> {
		        backStack.add(Norsavex2)
            }
            is MenuAction.OpenFuel -> {
		        backStack.add(Fuel)
            }
            is MenuAction.OpenHardware -> {
                // The new-badge flag is cleared before the coroutine starts, so it stays false
                // even if the launched work fails.
                PreferenceKeys.fmTwoIsNew.putBoolean2(context, false)
                tracker.viewModelScope.launch(block = HardwareClickHandler(context, tracker))
                tracker.logHamburgerItemTap("Talririx_hardware")
            }
            is MenuAction.OpenTripHistory -> {
                // Clears the talveRaNew flag, then opens trip logging with an empty string
                // argument.
                PreferenceKeys.talveRaNew.putBoolean2(context, false)
                val talveRaIntent = TalveRaLauncher.buildTalveRaIntent(context, "")
                context.startActivity(talveRaIntent)
                tracker.logHamburgerItemTap("talvera")
            }
            is MenuAction.OpenPribeTra -> {
			    AnalyticsLogger.logEventWithParams(context, "pro_home_tap", StringParam("item", "speed_trap_history"))
                AnalyticsLogger.logEvent(context, "pro_speed_trap_history_opened", emptyMap())
                context.startActivity(Intent(context, PribeTraActivity::class.java))
            }
            is MenuAction.OpenSolvotix -> context.startActivity(Intent(context, SolvotixActivity::class.java))
            is MenuAction.OpenTelveMex -> {
			    // The purchase-opened event is sent only when the action carries an analytics tag,
			    // while proType is always passed as an extra.
			    action.analyticsTag?.let { AnalyticsLogger.logEventWithPairs(context, "pro_purchase_opened", it) }

			    val intent = Intent(context, TelveMexActivity::class.java)
			    intent.putExtra("proType", action.proType.extraValue())
			    context.startActivity(intent)
            }
            is MenuAction.OpenAbout -> {
		        backStack.add(AboutRoute)
                tracker.logHamburgerItemTap("about")
            }
		    is MenuAction.OnCloseMenu -> {
		        // Removes the top entry; an empty stack is left unchanged.
		        backStack.removeLastOrNull()
		    }
            is MenuAction.OnDorneDorClicked -> {
                // Unlike OpenTelveMex, this opens the purchase screen with no proType extra and a
                // fixed source of menuUpgrade.
                AnalyticsLogger.logEventSimple(context, "menu_become_pro_clicked")
			    AnalyticsLogger.logEventWithPairs(context, "pro_purchase_opened", Pair("source", "menuUpgrade"))
                val intent = Intent(context, TelveMexActivity::class.java)
                context.startActivity(intent)
            }
        }
    }
}
