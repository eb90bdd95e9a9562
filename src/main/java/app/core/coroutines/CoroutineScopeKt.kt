package app.core.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Each call gets its own scope, which is cancelled when the launched job finishes, whether it
 * completes, fails or is cancelled.
 */
fun launchInScope(
    coroutineContext: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job {
    val scope = CoroutineScope(coroutineContext)
    return scope.launch(block = block).apply {
        // Releases the scope once the launched job has completed
        invokeOnCompletion { scope.cancel() }
    }
}
