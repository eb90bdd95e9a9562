/*
 * Saves the enabled flag through the view model's repository setting.
 */
package app.bottomsheet

suspend fun setShowTfpLinesEnabled(
    viewModel: MapStyleViewModel, enabled: Boolean
) {
    viewModel.repository.showTfpLinesEnabled.save(enabled)
}
