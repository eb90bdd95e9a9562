package confetti

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import app.compose.defaults.OnLifecycleEvent
import nl.dionsegijn.konfetti.compose.KonfettiView as ConfettiDrawer
import app.nationaldays.NationalDay

/**
 * Composable function that displays a confetti drawer with national day items.
 * Hides the drawer on lifecycle events other than create, start and resume.
 *
 * @param modifier Modifier for the drawer layout.
 * @param items List of national day items.
 */
@Composable
fun Confetti(modifier: Modifier = Modifier, items: List<NationalDay>) {
    // Keyed on items, so a new list resets the shown state to that list.
    val state = remember(items) { mutableStateOf<List<NationalDay>?>(items) }
    // Pause, stop, destroy and any other event clear the state, which removes the drawer. Create,
    // start and resume restore it.
    OnLifecycleEvent { _, event ->
        state.value = when (event) {
            Lifecycle.Event.ON_RESUME -> items
            Lifecycle.Event.ON_START -> items
            Lifecycle.Event.ON_CREATE -> items
            else -> null
        }
    }
    // While the state is null, nothing is composed.
    state.value?.let {
        ConfettiDrawer(
            modifier = modifier
                .offset(y = (-24).dp)
                .fillMaxSize(),
            parties = it
        )
    }
}
