package dot.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import rge.tech.usuarios.R

/**
 * @brief Displays an image indicating that multiple devices were found.
 *
 * This composable function shows an image of a dot with multiple devices found.
 * It is used in the connection process to inform the user of available devices.
 */
@Composable
fun DotMultipleDevicesFound() {
    // Height is left unset, so the parent's constraints decide how much room the image gets.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Fit scales the whole drawable to the available box without cropping, keeping its aspect
        // ratio.
        Image(
            painter = painterResource(R.drawable.dot_onboarding_multiple_devices_found),
            contentDescription = "Multiple devices found",
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            contentScale = ContentScale.Fit
        )
    }
}
