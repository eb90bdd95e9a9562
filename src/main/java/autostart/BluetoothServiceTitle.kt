/*
 * Composable title for the active Bluetooth service setting, with the same color source, title
 * size, W500 weight and fixed 21.78sp line height as the auto-close toggle title.
 */
package autostart

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.ui.dimens.LocalDimensions
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme2.LocalFmxColors

@Composable
fun RowScope.BluetoothServiceTitle() {
    // Because the alignment is Start, a right-to-left layout puts the title on the right. Text
    // that does not fit is ellipsized rather than cut off.
    Text(
        text = stringResourceLocale(id = R.string.setting_bluetooth_active_service_title),
        color = LocalFmxColors.current.colorScheme().text().primary(),
        fontSize = LocalDimensions.current.sizes().title(),
        fontWeight = FontWeight.W500,
        textAlign = TextAlign.Start,
        lineHeight = 21.78.sp,
        overflow = TextOverflow.Ellipsis
    )
}
