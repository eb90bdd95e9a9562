/*
 * Draws the traffic jam drawable inside a Row with no content description, its height taken from
 * the icon dimensions of the current LocalDimensions.
 */
package bledevices.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.dimens.LocalDimensions
import rge.tech.usuarios.R

@Composable
fun RowScope.ComposableTrafficJamIcon() {
    // The height is read during composition, so a change of LocalDimensions resizes the icon.
    val modifier = Modifier.height(LocalDimensions.current.icons().height())

    Image(
        painter = painterResource(R.drawable.ic_traffic_jam),
        contentDescription = "",
        modifier = modifier
    )
}
