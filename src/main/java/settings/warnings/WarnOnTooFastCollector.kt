/*
 * Suspends while it stores the tooFast flag in the repository's average-speed-check warning
 * setting.
 */
package settings.warnings

class WarnOnTooFastCollector(
    private val viewModel: WarningsSettingsViewModel,
    private val tooFast: Boolean,
) {
    suspend operator fun invoke() {
        viewModel.settingsRepository.warnOnTooFastInAvgSpeedCheck.save(tooFast)
    }
}
