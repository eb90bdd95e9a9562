/*
 * Draws the stationary-vehicle drawable as a Row child, sized to the theme's large icon dimension.
 */
package app.incident.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import app.ui.dimens.LocalDimensions
import rge.tech.usuarios.R

@Composable
fun RowScope.SmsPreviewLambda() {
    // The null contentDescription marks the image as decorative, so accessibility services skip
    // it.
    Image(
        painter = painterResource(R.drawable.ic_stationary_vehicle),
        contentDescription = null,
        modifier = Modifier
            .size(LocalDimensions.current.icons.large)

    )
}
