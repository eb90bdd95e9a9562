/*
 * Applies the stop-on-disconnect toggle to AutoStartViewModel and logs it.
 */
package app.settings.navigation

import app.analytics2.logEventWithParams
import androidx.lifecycle.viewModelScope
import autostart.AutoCloseOnDisconnectChanged
import autostart.AutoStartViewModel
import kotlinx.coroutines.launch
import nl.talririx.fmcore.data.model.StringParam

class AutoStartStopHandler(private val receiver: AutoStartViewModel) : (Boolean) -> Unit {
    constructor(arity: Int, receiver: AutoStartViewModel, owner: Class<*>, name: String, signature: String, flags: Int) : this(receiver)
    override fun invoke(enabled: Boolean) {
        // launch returns at once, so the analytics event below can be logged before the change
        // runs. viewModelScope cancels the work if the view model is cleared first.
        receiver.viewModelScope.launch { autostart.AutoCloseOnDisconnectChanged(receiver, enabled).invoke() }
        receiver.application.logEventWithParams("settings_auto_start_action_toggle_stop", StringParam("value", enabled.toString()))
    }
}
