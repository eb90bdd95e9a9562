/*
 * Hands the zoom level flag to zoomLevelEnabled.save; call from a coroutine.
 */
package app.bottomsheet

suspend fun SettingsMapStyleBottomSheetViewModel.setZoomLevelEnabled(enabled: Boolean) {
    repository.zoomLevelEnabled.save(enabled)
}
