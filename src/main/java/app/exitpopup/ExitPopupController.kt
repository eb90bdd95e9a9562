package app.exitpopup

import android.content.Context
import app.analytics2.logEvent
import app.navigation.ExitPopupNavigator
import app.settings2.PreferencesStore
import app.tracking.ExitPopupAnalytics
import javax.inject.Inject

class ExitPopupController @Inject constructor(
    private val context: Context,
    private val settings: PreferencesStore,
    private val navigator: ExitPopupNavigator,
    private val analytics: ExitPopupAnalytics
)  {

    suspend fun onExitPopupChanged(checked: Boolean) {
        // The stored flag is inverted: checking the box turns exit confirmation off.
        settings.confirmExit.save(!checked)
        // Logged only when the popup is switched off.
        if (checked) context.logEvent("I_Geen_afsluit_pop_up", emptyMap())
    }

}
