package settings.compose

/**
 * Content shown for a settings route: a row titled with the route's name.
 */
class WarningsEntryContent {
    /**
     * The route argument is never read, so every instance shows the same title.
     */
    @androidx.compose.runtime.Composable operator fun invoke(it: app.navigation.routes.Warnings) {
        app.components2.SettingsRowComposable.settingsRow("Warnings", null)
    }
}
