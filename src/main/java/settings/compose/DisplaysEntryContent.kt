/*
 * Shows the Displays route as a settings row with no extra content.
 */
package settings.compose

class DisplaysEntryContent {
    @androidx.compose.runtime.Composable operator fun invoke(it: app.navigation.routes.Displays) {
        app.components2.SettingsRowComposable.settingsRow("Displays", null)
    }
}
