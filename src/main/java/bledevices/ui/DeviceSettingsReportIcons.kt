package bledevices.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The leading icons of the FM Two's report-button rows: a dot in the colour of the device's button
 * that the row sets up.
 */
object DeviceSettingsReportIcons {
    val blueButtonIcon: @Composable RowScope.() -> Unit = { ButtonDot(Color(0xFF2F6FED)) }
    val redButtonIcon: @Composable RowScope.() -> Unit = { ButtonDot(Color(0xFFE5383B)) }

    @Composable
    private fun ButtonDot(color: Color) {
        Box(Modifier.size(24.dp).background(color, CircleShape))
    }
}
