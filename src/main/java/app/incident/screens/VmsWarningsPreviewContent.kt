/*
 * Preview that feeds VmsHeaderItem two flags, each flipped every 3 seconds by its own endless
 * LaunchedEffect loop.
 */
package app.incident.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.delay

@Composable
fun VmsWarningsPreviewContent() {
    val showSound = remember { mutableStateOf(true) }
    val showPin = remember { mutableStateOf(true) }
    // Both loops start together with the same delay, so the flags flip roughly in step. showPin
    // drives the VMS flag and showSound drives the closed-lanes flag.
    LaunchedEffect(Unit) {
        while (true) {
            delay(3000)
            showSound.value = !showSound.value
        }
    }
    LaunchedEffect(Unit) {
        while (true) {
            delay(3000)
            showPin.value = !showPin.value
        }
    }
    VmsHeaderItem(
        showVmsEnabled = showPin.value,
        showClosedLanesEnabled = showSound.value
    )
}
