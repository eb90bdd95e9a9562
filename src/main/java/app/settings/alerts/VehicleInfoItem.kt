package app.settings.alerts

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A field of the parking alert's vehicle data (plate, zone or vehicle type code): one line of text with
 * [textPlaceHolder] while empty; each edit goes to [onVehiclePlateChange]. [isAlarm]: the field belongs to the
 * parking alarm, as all the alert's fields do.
 */
@Composable
fun vehicleInfoItem(
    vehiclePlate: String,
    onVehiclePlateChange: (String) -> Unit,
    textPlaceHolder: String = "",
    isAlarm: Boolean,
) {
    OutlinedTextField(
        value = vehiclePlate,
        onValueChange = onVehiclePlateChange,
        modifier = Modifier.fillMaxWidth(),
        placeholder = { Text(textPlaceHolder) },
        singleLine = true,
    )
}
