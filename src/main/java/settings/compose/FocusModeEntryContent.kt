/*
 * Shows the FocusMode route as a settings row titled with its name.
 */
package settings.compose

class FocusModeEntryContent {
    @androidx.compose.runtime.Composable operator fun invoke(
        it: app.navigation.routes.FocusMode
    ) {
        app.components2.SettingsRowComposable.settingsRow("FocusMode", null)
    }
}
