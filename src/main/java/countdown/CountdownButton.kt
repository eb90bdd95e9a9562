package countdown

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

/**
 * A button that counts the seconds of duration down in its label and then sends by itself; a tap
 * sends at once. sent turns true when it has sent, so it sends only once until it is cleared.
 */
@Composable
fun CountdownButton(
    modifier: Modifier,
    duration: Duration,
    sent: MutableState<Boolean>,
    text: String,
    onSend: () -> Unit,
) {
    var secondsLeft by remember(duration) { mutableLongStateOf(duration.inWholeSeconds) }
    val send = {
        if (!sent.value) {
            sent.value = true
            onSend()
        }
    }
    LaunchedEffect(duration, sent.value) {
        if (sent.value) return@LaunchedEffect
        secondsLeft = duration.inWholeSeconds
        while (secondsLeft > 0) {
            delay(1.seconds)
            secondsLeft--
        }
        send()
    }
    Button(modifier = modifier, onClick = send) {
        Text(text = if (sent.value) text else "$text ($secondsLeft)")
    }
}
