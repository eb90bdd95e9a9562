/*
 * Shows a vehicle title in the themed body colour and subheadline size, read from the pin in the
 * vehicle UI state.
 */
package settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.ui.dimens.LocalDimensions
import theme2.LocalThemeColors
import language.stringResourceLocale

/**
 * Shows the name of the pin that marks the vehicle on the map.
 */
internal class VehicleTitleItem(
    private val titleState: State<MyVehicleViewModel.MyVehicleUIState>,
) {

    @Composable
    operator fun invoke() {
        // The pin name is lowercased, underscores become spaces and the first character is
        // capitalised, so BLUE_CAR shows as Blue car.
        Text(
            modifier = Modifier,
            text = titleState.value.userPin.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() },
            color = LocalThemeColors.current.content.text.body,
            fontSize = LocalDimensions.current.textSizes.subheadline,
            lineHeight = 21.78.sp,
        )
    }
}
