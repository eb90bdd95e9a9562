/*
 * Supplies a row-scope composable slot that renders the given label at a fixed 26 sp with regular
 * weight and default colors.
 */
package app.vehicletype

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class VehicleTypeLabel(private val text: String) {
    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = text,
            fontSize = 26.sp,
            fontWeight = FontWeight.W400,
        )
    }
}
