/*
 * Shows the Language route as a settings row with no extra content.
 */
package settings.compose

class LanguageEntryContent {
    @androidx.compose.runtime.Composable operator fun invoke(it: app.navigation.routes.Language) {
        app.components2.SettingsRowComposable.settingsRow("Language", null)
    }
}
