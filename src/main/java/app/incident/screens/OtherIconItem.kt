/*
 * Draws the other-category drawable as a list-item icon within a row, its size taken from the
 * locally provided dimensions.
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
 * It uses the same list-item icon size as the obstacle icon, so the two line up in a list.
 */
internal val OtherIconItem: @Composable RowScope.() -> Unit = {
    val painter = painterResource(R.drawable.ic_other)
    Image(painter = painter, contentDescription = null, modifier = Modifier.size(LocalDimensions.current.iconSizes.listItem))
}
