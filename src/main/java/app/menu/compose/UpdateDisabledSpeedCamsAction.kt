/*
 * Reloads the disabled speed cameras. It reads the stored preference string, splits it into ids
 * with UrlParser, looks those cameras up and replaces the view model's disabledSpeedCams value.
 * Because run suspends, callers need a coroutine.
 */
package app.menu.compose

import app.settings5.AppPreferences
import app.settings5.UrlParser
import nl.talririx.fmcore.data.databases.speedcam.SpeedCamRepository

internal class UpdateDisabledSpeedCamsAction(
    private val viewModel: DisabledSpeedCamsViewModel,
) {
    suspend fun run() {
        viewModel.disabledSpeedCams.value =
            SpeedCamRepository.getSpeedCamsById(
                viewModel.application,
                UrlParser.splitTokens(AppPreferences.getStringPref(viewModel.application, AppPreferences.disabledSpeedCamsPref)),
            )
    }
}
