package landeto.cits.sdk.core.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Run on the main thread (UI thread).
 */
fun runOnMainThread(block: suspend CoroutineScope.() -> Unit): Job = launchOnContext(Dispatchers.Main, block)

/**
 * Run on a background thread (I/O thread).
 */
fun runOnIOThread(block: suspend CoroutineScope.() -> Unit): Job = launchOnContext(Dispatchers.IO, block)

/**
 * Run on a thread from the default dispatcher.
 */
fun runOnAsyncThread(block: suspend CoroutineScope.() -> Unit): Job = launchOnContext(Dispatchers.Default, block)

/**
 * Launches a coroutine with a [CoroutineContext].
 * This can be Default, IO or Main (UI thread).
 */
private fun launchOnContext(coroutineContext: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job {
    // Each call makes its own parentless scope, so cancelling the caller's scope does not stop
    // this job; only the returned Job can.
    val coroutineScope = CoroutineScope(coroutineContext)
    val job = coroutineScope.launch(block = block)
    // Cancels the one-off scope once the job ends, whether it completed, failed or was cancelled.
    job.invokeOnCompletion { coroutineScope.cancel() }
    return job
}
