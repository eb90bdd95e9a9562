/*
 * Renders a vehicle profile's emoji as a single Text in a row. It uses the theme's emoji text size
 * and primary text color.
 */
package settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import theme3.FMXTheme
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile
import vehicles.getVehicleEmoji

@Composable
fun RowScope.VehicleProfileItemContent(vehicleProfile: BaseVehicleProfile) {
    // The line height is fixed at 21.78sp whatever the theme's emoji size is.
    Text(
        text = vehicleProfile.getVehicleEmoji(),
        fontSize = FMXTheme.dimensions.textSizes.emoji,
        lineHeight = 21.78.sp,
        color = FMXTheme.colors.content.text.primary,
        modifier = Modifier,
    )
}
