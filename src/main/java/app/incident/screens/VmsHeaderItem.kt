package app.incident.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import rge.tech.usuarios.R
import settings.warnings.HeaderContainer
import theme3.FMXTheme

/**
 * The header of the VMS warning screen: the matrix sign of an open lane while active VMS signs are shown, and
 * the closed-lane sign while closed lanes are warned of.
 */
@Composable
fun VmsHeaderItem(
    modifier: Modifier = Modifier,
    showVmsEnabled: Boolean,
    showClosedLanesEnabled: Boolean,
) {
    HeaderContainer(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.medium, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (showVmsEnabled) {
                Image(painter = painterResource(R.drawable.matrix_laneopen), contentDescription = null, modifier = Modifier.size(64.dp))
            }
            if (showClosedLanesEnabled) {
                Image(painter = painterResource(R.drawable.matrix_laneclosed), contentDescription = null, modifier = Modifier.size(64.dp))
            }
        }
    }
}
