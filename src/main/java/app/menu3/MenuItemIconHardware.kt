package app.menu3

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import nl.talririx.fmcore.models.enums.HardwareStatus
import rge.tech.usuarios.R

/**
 * Trailing status of the hardware row: the warning image when the device reports a warning and
 * the row highlights it, else the status label of [HardwareLabel].
 */
@Composable
fun menuItemIconHardware(modifier: Modifier = Modifier, hardwareStatus: HardwareStatus, highlightWarning: Boolean) {
    if (hardwareStatus == HardwareStatus.WARNING && highlightWarning) {
        Image(painterResource(R.drawable.ic_menu_warning_label), "", modifier)
    } else {
        HardwareLabel(modifier, hardwareStatus, true)
    }
}
