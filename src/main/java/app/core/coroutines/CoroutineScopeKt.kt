@file:JvmName("CoroutineScopeKt")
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

/**
 * As launchInScope, with the context as receiver (`Dispatchers.IO.launchInScope { }`).
 */
@JvmName("launchInScopeOn")
fun CoroutineContext.launchInScope(block: suspend CoroutineScope.() -> Unit): Job = launchInScope(this, block)

/**
 * The name other callers use for launchInScope.
 */
fun launchOn(
    coroutineContext: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = launchInScope(coroutineContext, block)
