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
 * Shows the vehicle title in a row. The cast requires titleState to hold a SettingsMyVehicleState
 * whenever this is composed, or it throws.
 */
internal class VehicleTitleItem(
    private val titleState: State<VehicleState>,
) : @Composable RowScope.() -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            modifier = Modifier,
            text = stringResourceLocale((titleState.value as SettingsMyVehicleState).vehicle.title),
            color = LocalThemeColors.current.content.text.body,
            fontSize = LocalDimensions.current.textSizes.subheadline,
            lineHeight = 21.78.sp,
        )
    }
}
