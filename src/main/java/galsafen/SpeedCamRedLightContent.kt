package galsafen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import rge.tech.usuarios.R
import theme3.FMXTheme

/**
 * The red light mark of a speed cam's extra details: the camera also flashes for red light.
 */
class SpeedCamRedLightContent {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Image(
            painter = painterResource(id = R.drawable.ic_red_light_circle),
            contentDescription = null,
            modifier = Modifier.size(FMXTheme.dimensions.iconSize.large),
        )
    }
}
