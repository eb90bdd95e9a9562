package app.composables2

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import rge.tech.usuarios.R
import theme3.FMXTheme

/** The traffic-light icon that heads the VRI (traffic light) warning settings. */
val VriSignalItem: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.fmx_ic_traffic_light), contentDescription = null, tint = FMXTheme.colors.textPrimary)
}
