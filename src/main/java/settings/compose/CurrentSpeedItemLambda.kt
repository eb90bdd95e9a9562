package settings.compose

/**
 * Row content for the CurrentSpeed route, plus an empty row-scope body.
 */
class CurrentSpeedItemLambda(val kind: Int) {
    @androidx.compose.runtime.Composable operator fun invoke(
        it: app.navigation.routes.CurrentSpeed
    ) {
        app.components2.SettingsRowComposable.settingsRow("CurrentSpeed", null)
    }

    /**
     * This overload draws nothing, so calling it adds no content to the row.
     */
    @androidx.compose.runtime.Composable operator fun invoke(
        scope: androidx.compose.foundation.layout.RowScope
    ) {}
}
