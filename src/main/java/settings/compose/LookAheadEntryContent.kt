/*
 * Shows the LookAhead route as a settings row with no extra content.
 */
package settings.compose

class LookAheadEntryContent {
    @androidx.compose.runtime.Composable operator fun invoke(it: app.navigation.routes.LookAhead) {
        app.components2.SettingsRowComposable.settingsRow("LookAhead", null)
    }
}
