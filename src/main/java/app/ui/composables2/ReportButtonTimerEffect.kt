package app.ui.composables2

import androidx.compose.runtime.MutableState
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

// After three seconds the state is inverted while visible, otherwise it is cleared.
internal suspend fun reportButtonTimerEffect(
    visible: Boolean,
    state: MutableState<Boolean>
) {
    // Cancelled if the key changes first, so no write happens then.
    delay(3.seconds)
    // Visible and true gives false, and visible and false gives true.
    state.value = visible && !state.value
}
