/*
 * Draws the ic_parking_logo drawable as a 24 dp square Image within a Row scope, with an empty
 * content description.
 */
package app.parking.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import rge.tech.usuarios.R

/**
 * Composable that shows the parking logo.
 */
@Composable
private fun RowScope.ParkingLogoItem() {
    // The size modifier fixes the logo at 24 dp, whatever the drawable's own dimensions are.
    Image(
        modifier = Modifier.size(24.dp),
        painter = painterResource(id = R.drawable.ic_parking_logo),
        contentDescription = ""
    )
}
