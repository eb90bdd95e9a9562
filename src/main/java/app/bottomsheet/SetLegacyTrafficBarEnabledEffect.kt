/*
 * Stores the given flag in the view model's showLegacyTrafficBar preference.
 */
package app.bottomsheet

internal suspend fun SetLegacyTrafficBarEnabledEffect(
    viewModel: MapStyleViewModel,
    enabled: Boolean,
) {
    viewModel.preferences.showLegacyTrafficBar.set(enabled)
}
