/*
 * Shows the ParkingRoute key as a settings row titled "Parking", with no extra content.
 */
package settings.compose

class ParkingEntryContent {
    @androidx.compose.runtime.Composable operator fun invoke(
        it: app.navigation.routes.ParkingRoute
    ) {
        app.components2.SettingsRowComposable.settingsRow("Parking", null)
    }
}
