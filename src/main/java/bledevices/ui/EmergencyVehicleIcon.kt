package bledevices.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.dimens.LocalDimensions
import rge.tech.usuarios.R

/** The emergency-vehicle icon of the test-sound rows, as high as the other icons in the row. */
@Composable
fun RowScope.EmergencyVehicleIcon() {
    Image(
        painter = painterResource(R.drawable.ic_emergency_vehicle),
        contentDescription = "",
        modifier = Modifier.height(LocalDimensions.current.icons().height())
    )
}
