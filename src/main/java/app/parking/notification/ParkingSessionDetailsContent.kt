/*
 * Shows the session details under the top notification from the ActiveParking state given at
 * construction. The first row always renders, with a street-zone icon beside the location code. A
 * second row, with a car icon and the plate drawn by LicensePlate, appears only when the session
 * details carry a license plate. The column is tagged "topContentParkingSessionDetails" so UI
 * tests can find it, and it is padded from the top by ThemeUtils.spacing.
 */
package app.parking.notification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.topnotification.ParkingNotificationController.NotificationState.ActiveParking
import app.util2.LicensePlate
import theme3.FMXTheme
import app.ui.compose3.ThemeUtils
import rge.tech.usuarios.R

class ParkingSessionDetailsContent(
    private val uiState: ActiveParking
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .padding(top = ThemeUtils.spacing)
                .testTag("topContentParkingSessionDetails"),
            verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.spacing4xs()),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.spacing4xs()),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_zone_street),
                    contentDescription = "",
                    tint = FMXTheme.colors.textPrimary
                )
                // If details or locationCode is null the text falls back to "". The icon row still
                // renders, just without a label.
                Text(text = uiState.session.details?.locationCode ?: "", style = FMXTheme.typography.bodyMedium, color = FMXTheme.colors.text.textMinSecondary())
            }

            // The whole plate row, icon included, is skipped when details or licensePlate is null.
            // Inside let, it is the non-null plate.
            uiState.session.details?.licensePlate?.let {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.spacing4xs()),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_car),
                        contentDescription = "",
                        tint = FMXTheme.colors.textPrimary
                    )
                    LicensePlate(licensePlate = it)
                }
            }
        }
    }
}
