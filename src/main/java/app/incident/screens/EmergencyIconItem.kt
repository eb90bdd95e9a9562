/*
 * Draws the emergency-services drawable as a decorative image, sized by the theme's icon
 * dimension.
 */
package app.incident.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import theme3.FMXTheme
import rge.tech.usuarios.R

/**
 * Declared on RowScope, so it can only be called inside a Row; the null contentDescription makes
 * accessibility services skip it.
 */
@Composable
internal fun RowScope.EmergencyIconItem() {
  Image(
    painter = painterResource(R.drawable.ic_emergency_services),
    contentDescription = null,
    modifier = Modifier.size(FMXTheme.dimensions.icon.size)
  )
}

