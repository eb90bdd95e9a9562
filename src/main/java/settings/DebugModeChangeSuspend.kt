package settings

import preference.PreferenceLiveData
import preference.invertPreference

suspend fun SettingsViewModel.debugModeChangeSuspend() {
    val isDebugEnabledInSettings: PreferenceLiveData<Boolean> = settingsRepository.debugMode
    // This flips debug mode, but alwaysShowDebug is set to true in both directions.
    isDebugEnabledInSettings.invertPreference()
    settingsRepository.alwaysShowDebug.save(true)
}
