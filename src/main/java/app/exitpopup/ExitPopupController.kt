/*
 * Saves the exit-confirmation preference from a checkbox and logs an analytics event when the box
 * is ticked.
 */
package app.exitpopup

import android.content.Context
import app.analytics2.AnalyticsLogger
import app.eta.EtaSharer as ExitPopupNavigator
import app.settings2.PreferencesStore
import app.eta.EtaSharer as ExitPopupAnalytics
import javax.inject.Inject

class ExitPopupController @Inject constructor(
    val context: Context,
    val settings: PreferencesStore,
    val navigator: ExitPopupNavigator,
    val analytics: ExitPopupAnalytics
)  {

    suspend fun onExitPopupChanged(checked: Boolean) {
        // Stored inverted: checked true saves confirmExit as false and then logs the event, while
        // false saves true and logs nothing.
        settings.confirmExit.save(!checked)
        if (checked) AnalyticsLogger.logEvent(context, "I_Geen_afsluit_pop_up", emptyMap())
    }

}
