/*
 * Draws the obstacle drawable as a list-item icon inside a row, sized from the locally provided
 * dimensions.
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

/**
 * No content description is given, so accessibility services treat the image as decorative.
 */
internal val ObstacleIconItem: @Composable RowScope.() -> Unit = {
    val painter = painterResource(R.drawable.ic_obstacle)
    Image(painter = painter, contentDescription = null, modifier = Modifier.size(LocalDimensions.current.iconSizes.listItem))
}
