/*
 * Flips the stored dash flag that disables autostart.
 */
package app.menu.dash

import app.preferences.ext.invertPreference

suspend fun toggleAutostart(viewModel: DashViewModel) {
    viewModel.repository.dashModeAutostartDisabled.invertPreference()
}
