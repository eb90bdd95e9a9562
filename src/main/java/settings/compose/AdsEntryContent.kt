/*
 * Shows the Ads route as a settings row with no extra content.
 */
package settings.compose

class AdsEntryContent {
    @androidx.compose.runtime.Composable operator fun invoke(it: app.navigation.routes.Ads) {
        app.components2.SettingsRowComposable.settingsRow("Ads", null)
    }
}
