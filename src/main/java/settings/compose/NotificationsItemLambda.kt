/*
 * Renders the NotificationsRoute key as a row titled "Notifications", and its RowScope overload
 * emits nothing when given a row scope.
 */
package settings.compose

class NotificationsItemLambda(val kind: Int) {
    @androidx.compose.runtime.Composable operator fun invoke(
        it: app.navigation.routes.NotificationsRoute
    ) {
        app.components2.SettingsRowComposable.settingsRow("Notifications", null)
    }

    @androidx.compose.runtime.Composable operator fun invoke(
        scope: androidx.compose.foundation.layout.RowScope
    ) {}
}
