/*
 * Shows the Mapview route as a settings row with no extra content.
 */
package settings.compose

class MapviewEntryContent {
    @androidx.compose.runtime.Composable operator fun invoke(it: app.navigation.routes.Mapview) {
        app.components2.SettingsRowComposable.settingsRow("Mapview", null)
    }
}
