/*
 * Reacts to the auto-start-on-connect switch by recording the new state three ways. It sends a
 * TrackingEvent named "auto_start_toggle" through the view model's tracker, sets an "auto_start"
 * custom attribute on the current Insider user, and logs two analytics events that carry the flag
 * as text.
 */
package app.settings.navigation

import analytics.logEventWithParams
import androidx.lifecycle.viewModelScope
import autostart.AutoStartOnConnectChanged
import autostart.AutoStartViewModel
import com.useinsider.insider.Insider
import kotlinx.coroutines.launch
import nl.talririx.fmcore.data.model.StringParam
import tracking.TrackingEvent

class AutoStartToggleHandler(private val receiver: AutoStartViewModel) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        val app = receiver.application
        receiver.viewModelScope.launch { autostart.AutoStartOnConnectChanged(enabled) }
        val tracker = receiver.tracker
        // The tracker and the Insider attribute get "on" or "off", while both analytics events get
        // "true" or "false".
        val params = mutableMapOf<String, Any>().apply { put("type", if (enabled) "on" else "off") }.toMap()
        val event = TrackingEvent("auto_start_toggle", params)
        event.name = "auto_start_toggle"
        event.params = params
        tracker.track(event)
        Insider.Instance.currentUser.setCustomAttributeWithString("auto_start", if (enabled) "on" else "off")
        app.logEventWithParams("settings_auto_start_action_bluetooth_toggle", StringParam("value", enabled.toString()))
        app.logEventWithParams("settings_auto_start_action_toggle_start", StringParam("value", enabled.toString()))
    }
}
