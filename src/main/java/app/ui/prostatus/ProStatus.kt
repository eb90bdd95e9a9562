package app.ui.prostatus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.guard.ContextGuard
import app.preference.PreferenceRepositoryService
import dagger.hilt.android.EntryPointAccessors
import di.components.DataComponentProvider

/**
 * Only shows its [content] if the current user is not a pro user.
 *
 * @param content The composable to show if the user is not a pro user.
 */
@Composable
fun ShowIfNotPro(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // The content is hidden as soon as the pro flag turns true and comes back when it turns false.
    val isPro by rememberIsPro()
    if (!isPro) {
        content()
    }
}

/**
 * Collection pauses while the lifecycle is below STARTED.
 */
@Composable
fun rememberIsPro(): State<Boolean> =
    PreferenceRepositoryService.enabledState.collectAsStateWithLifecycle()

@Composable
fun rememberIsProPlus(): State<Boolean> =
    PreferenceRepositoryService.secondaryEnabledState.collectAsStateWithLifecycle()

/**
 * Remembers the user's pro status provider.
 */
@Composable
fun rememberProStatus(): MutableState<ContextGuard> {
    val context = LocalContext.current
    // The status is resolved only on first composition; later changes show only if a caller writes
    // the returned state.
    return remember {
        mutableStateOf(
            EntryPointAccessors.fromApplication(context, DataComponentProvider::class.java).getProStatus()
        )
    }
}
