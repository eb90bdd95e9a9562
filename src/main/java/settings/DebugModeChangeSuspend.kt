package settings


suspend fun SettingsViewModel.debugModeChangeSuspend() {
    // This flips debug mode, but the always-show flag is set to true in both directions.
    settingsRepository.debugModeEnabled.save(!settingsRepository.debugModeEnabled.get())
    settingsRepository.debugModeEnabledOnce.save(true)
}
