/*
 * Shows the MyVehicle route as a settings row with no extra content.
 */
package settings.compose

class MyVehicleEntryContent {
    @androidx.compose.runtime.Composable operator fun invoke(it: app.navigation.routes.MyVehicle) {
        app.components2.SettingsRowComposable.settingsRow("MyVehicle", null)
    }
}
