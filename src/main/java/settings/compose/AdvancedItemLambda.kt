/*
 * Renders the Advanced route as a titled settings row, and its RowScope overload draws nothing.
 */
package settings.compose

class AdvancedItemLambda(val kind: Int) {
    @androidx.compose.runtime.Composable operator fun invoke(it: app.navigation.routes.Advanced) {
        app.components2.SettingsRowComposable.settingsRow("Advanced", null)
    }

    @androidx.compose.runtime.Composable operator fun invoke(
        scope: androidx.compose.foundation.layout.RowScope
    ) {}
}
