package androidx.compose.foundation.text.input.internal

import app.settings.extra.SettingsViewModel
import androidx.compose.ui.draganddrop.DragAndDropEvent
import app.core.coroutines.launchInScope
import nl.talririx.fmcore.models.enums.DriveState
import nl.talririx.models.enums.SignalScreens
import app.overlays.parkedcar.ParkedCarOverlay
import app.progress.PrefKeys
import settings.warnings.WarningsSettingsViewModel
import kotlin.Unit

/**
 * A one-argument callback shared by four unrelated handlers, chosen by kind. One forwards a
 * drag-and-drop event to a helper. Two are settings toggles that take a Boolean. One starts
 * parked-car overlay work for a new DriveState.
 */
class k2_2(@JvmField val target: Any?, @JvmField val kind: Int) : kotlin.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val action = target as kotlin.Function0<*>
                val event = p1 as DragAndDropEvent
                a(action, event)
            }
            1 -> {
                val viewModel = target as WarningsSettingsViewModel
                val value = p1 as Boolean
                // The screen is fixed to AVG_SPEED_CHECKS; only the Boolean comes from the caller.
                viewModel.setApproachWarningEnabled(SignalScreens.AVG_SPEED_CHECKS, value)
                Unit
            }
            2 -> {
                val viewModel = target as SettingsViewModel
                val enabled = p1 as Boolean
                val logviewPref = PrefKeys.logviewPref
                // The preference is written first, and only then is the option list rebuilt.
                logviewPref.set(viewModel.app, enabled)
                viewModel.buildSettingsOptions()
                Unit
            }
            else -> {
                val overlay = target as ParkedCarOverlay
                val state = p1 as DriveState
                // Builds the start job from the new state and the overlay, with null as its last
                // argument. The job is handed to launchInScope on the Default dispatcher.
                val job = ParkedCarOverlay.OverlayStartJob(state, overlay, null)
                launchInScope(kotlinx.coroutines.Dispatchers.Default, job)
                Unit
            }
        }
    }
}
