/*
 * Runs the given action only while auto-start sensitivity is enabled or movement auto-start is
 * requested; otherwise the call does nothing.
 */
package app.settings.navigation

import autostart.AutoStartViewModel

internal class GatedAction(private val receiver: AutoStartViewModel) : (() -> Unit) -> Unit {
    override fun invoke(p1: () -> Unit) { if (receiver.autoStartSensitivityEnabled.value || receiver.autoStartOnMovementRequested.value) p1() }
}
