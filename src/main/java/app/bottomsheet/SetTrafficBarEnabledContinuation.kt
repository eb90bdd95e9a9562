/*
 * Hands the traffic bar flag to showTrafficBarEnabled.save; call from a coroutine.
 */
package app.bottomsheet

suspend fun SettingsMapStyleBottomSheetViewModel.setShowTrafficBarEnabled(enabled: Boolean) {
    repository.showTrafficBarEnabled.save(enabled)
}
