/*
 * On each suspend invoke, saves the constructor's enabled flag to the repository's current-speed
 * preference.
 */
package settings

class ShowCurrentSpeedChangedJob(
    private val viewModel: SettingsCurrentSpeedViewModel,
    private val enabled: Boolean
) {
    suspend operator fun invoke() {
        val showCurrentSpeedPref = viewModel.repository.currentSpeedPreference
        showCurrentSpeedPref.save(enabled)
    }
}
