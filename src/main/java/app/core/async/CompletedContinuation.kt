/*
 * Holds a resume result together with an optional cancel handler, cancellation callback,
 * idempotent-resume marker and cancel cause, each defaulting to null.
 */
package app.core.async

import kotlin.coroutines.CoroutineContext
import app.core.async.j

internal data class CompletedContinuation<R>(
    @JvmField val result: R,
    @JvmField val cancelHandler: j? = null,
    @JvmField val onCancellation: ((cause: Throwable, R, CoroutineContext) -> Unit)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
)
