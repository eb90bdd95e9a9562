package app.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope

/**
 * Same as [LaunchedEffect], but this [block] will not be invoked on the initial launch, but
 * only when [key] changes after that.
 */
@Composable
fun updatedEffect(key: Any?, block: suspend CoroutineScope.() -> Unit) {
    val updated = remember { mutableStateOf(false) }
    LaunchedEffect(key) {
        // The first launch only sets the remembered flag; each later key change restarts the
        // effect and runs block.
        if (updated.value) block() else updated.value = true
    }
}
