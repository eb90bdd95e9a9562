/*
 * Builds a no-argument function object whose kind picks the action: 0 reports on a State, 1
 * performs haptic feedback on a View, 2 asks a TestMeisterViewModel to run an incident test, and
 * any other kind opens a help page in a custom tab. target must have the type the chosen branch
 * casts it to.
 */
package bledevices.ui

import android.content.Context
import android.view.View
import androidx.compose.runtime.State
import androidx.core.net.toUri
import app.devicesettings.DeviceSettingsUiState
import app.menu.dash.CustomTabsOpener
import app.reports.actions.TestMeisterViewModel
import browser.launchCustomTabOrFallback
import nl.talririx.fmcore.data.model.reports.IncidentType

class ClickActions(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Returns true for every state value except Empty, including null.
                return (target as State<*>).value !is DeviceSettingsUiState.Empty
            }
            1 -> {
                (target as View).performHapticFeedback(17)
                return Unit
            }
            2 -> {
                (target as TestMeisterViewModel).runIncidentTest(
                    null, null, IncidentType.ELKS_ON_THE_ROAD, null, null, null, null, 1019,
                )
                return Unit
            }
            else -> {
                val context = target as Context
                val faqUri = "https://help.example/hc/nl/sections/14302397461276-DASH".toUri()
                // The same context and URI go both to launchCustomTabOrFallback and to the
                // CustomTabsOpener passed with them.
                launchCustomTabOrFallback(context, faqUri, CustomTabsOpener(context, faqUri), null)
                return Unit
            }
        }
    }
}
