/*
 * Renders the parking alert settings: a switch bound to the parking view model's notification flag
 * and, while that flag is on, three text fields for plate, zone code and vehicle type code plus a
 * description. State flows one way: uiState is collected from the view model, each edit calls the
 * matching setter, and the next emitted state redraws the screen. Scroll position is reported to
 * the caller on every recomposition.
 */
package app.settings.alerts

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.compose3.ThemeUtils
import theme3.spacedByTheme
import language.stringResourceLocale
import rge.tech.usuarios.R
import settings.SettingsParkingViewModel
import ui.listitem.switchItemWithColors
import theme3.FMXTheme
import app.ui.compose3.roundedClip

/**
 * The default view model is resolved by hiltViewModel() from the enclosing ViewModelStoreOwner.
 */
@Composable
fun SettingsParkingAlert(
    modifier: Modifier = Modifier,
    parkingViewModel: SettingsParkingViewModel = hiltViewModel(),
    onUserIsScrolling: (Boolean) -> Unit
) {
    // collectAsState() with no initial value requires a StateFlow, so the first frame already has
    // real state; parkingNotificationEnabled drives both AnimatedVisibility blocks below.
    val uiState by parkingViewModel.uiState.collectAsState()
    val scroll = rememberScrollState()
    // Reading scroll.value during composition makes this function recompose as the user scrolls,
    // which keeps the callback current: offset 0 reports false, offset 12 reports true.
    onUserIsScrolling(scroll.value > 0)
    val theme = FMXTheme.colors.palette().section().color()
    // Padding is applied before verticalScroll, so the horizontal inset stays fixed while the
    // content scrolls inside it.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(theme)
            .padding(horizontal = ThemeUtils.getSpacing(), vertical = 0.dp)
            .verticalScroll(scroll),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The switch and the revealed fields share this one rounded clip.
        Column(
            modifier = Modifier.roundedClip(),
            verticalArrangement = Arrangement.spacedByTheme,
            horizontalAlignment = Alignment.Start
        ) {
            // Parking switch
            switchItemWithColors(
                checked = uiState.parkingNotificationEnabled,
                onCheckedChange = { parkingViewModel.setParkingNotificationEnabled(it) },
                label = stringResourceLocale(R.string.parking_4411_active_session)
            )

            // While the switch is off, the fields leave composition once the exit animation ends.
            AnimatedVisibility(visible = uiState.parkingNotificationEnabled) {
                // This adds a full spacing unit sideways and half a unit vertically on top of the
                // outer column's inset.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = ThemeUtils.getSpacing(),
                            vertical = ThemeUtils.getSpacing() / 2
                        ),
                    verticalArrangement = Arrangement.spacedByTheme,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Biển số xe
                    vehicleInfoItem(
                        vehiclePlate = uiState.vehiclePlate,
                        onVehiclePlateChange = { parkingViewModel.setVehiclePlate(it) },
                        isAlarm = true
                    )
                    // Mã bãi
                    vehicleInfoItem(
                        vehiclePlate = uiState.zoneCode,
                        onVehiclePlateChange = { parkingViewModel.setZoneCode(it) },
                        textPlaceHolder = "15",
                        isAlarm = true
                    )
                    // Mã loại xe
                    vehicleInfoItem(
                        vehiclePlate = uiState.vehicleTypeCode,
                        onVehiclePlateChange = { parkingViewModel.setVehicleTypeCode(it) },
                        textPlaceHolder = "700",
                        isAlarm = true
                    )
                }
            }
        }

        // Uses the same flag as the fields but sits outside the clipped group, so it appears below
        // it.
        AnimatedVisibility(visible = uiState.parkingNotificationEnabled) {
            // The font size is a fixed 21.sp rather than TextSizes.body() as in the trip-logging
            // description.
            Text(
                text = stringResourceLocale(R.string.settings_parking_alert_desc),
                color = FMXTheme.colors.textSecondary,
                fontWeight = FontWeight.W400,
                fontSize = 21.sp,
                modifier = Modifier.padding(top = FMXTheme.dimensions.spacing.medium)
            )
        }
    }
}
