/*
 * Renders the current vehicle's type name as a value text in a settings item.
 * SettingsVehicleTextItem keeps the Context needed to resolve that name, together with the vehicle
 * UI state. Invoking it reads vehicleState.value during composition, so the text recomposes when
 * the vehicle profile changes. Font size and colour come from composition locals, while the line
 * height is fixed.
 */
package settings

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.core.coroutines.getVehicleTypeName
import app.ui.dimens.LocalDimensions
import theme2.LocalFmxColors

class SettingsVehicleTextItem(
    private val context: Context,
    private val vehicleState: State<MyVehicleViewModel.MyVehicleUIState>,
) {
    @Composable
    operator fun invoke() {
        Text(
            text = vehicleState.value.myVehicleProfile.getVehicleTypeName(context),
            modifier = Modifier,
            fontSize = LocalDimensions.current.fontSizes.itemValue,
            lineHeight = 21.78.sp,
            color = LocalFmxColors.current.text.itemValue.color,
        )
    }
}
