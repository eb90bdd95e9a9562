/*
 * Runs one resumption of a suspended continuation as a task. run() takes the stored state once and
 * resumes the delegate's continuation with a failure or a success. Around that resume it swaps a
 * context value in through ed.c0_2.c and restores it in a finally block. Dispatch errors and any
 * other throwable go to zc.c0_2.a.
 */
package app.core.async

import kotlinx.coroutines.DispatchException
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import app.core.async.h0_2
import app.core.async.n1_2
import app.core.async.w

/**
 * run() reads resumeMode when it resumes, so its value at that point decides whether an inactive
 * job can turn the result into a failure.
 */
internal abstract class DispatchedTask<in T>(
    @JvmField var resumeMode: Int
) : gd.g_2() {
    internal abstract val delegate: Continuation<T>

    /**
     * run() calls this exactly once, before exceptionOf and unboxResult see the state.
     */
    internal abstract fun takeState(): Any?

    internal open fun onCancelled(cause: CancellationException?) {}

    /**
     * A w state gives its a field as the failure; any other state, including null, is treated as a
     * success value.
     */
    internal open fun exceptionOf(state: Any?): Throwable? = (state as? w)?.a

    @Suppress("UNCHECKED_CAST")
    internal open fun <R> unboxResult(state: Any?): R = state as R

    public final override fun run() {
        try {
            val delegate = delegate as ed.g_2<T>
            val continuation = delegate.e
            val context = continuation.context
            val oldValue = ed.c0_2.c(context, delegate.g)
            // When oldValue is the ed.c0_2.a sentinel, the frame walk is skipped and
            // undispatchedCompletion stays null, so the finally block always restores.
            val undispatchedCompletion =
                if (oldValue !== ed.c0_2.a) updateThreadContext(continuation, context, oldValue) else null
            try {
                val state = takeState()
                val exception = exceptionOf(state)
                // Only the cancellable resume modes (1 and 2) look at the job's state.
                val job = if (exception == null && (resumeMode == 1 || resumeMode == 2)) continuation.context[n1_2.a_2] else null
                // A state that already carries an exception is never checked against the job.
                // Otherwise, in mode 1 with an inactive job, a stored value is dropped:
                // onCancelled(job.e()) runs, then the continuation fails with that cause.
                if (job != null && !job.isActive) {
                    val cause = job.e()
                    onCancelled(cause)
                    continuation.resumeWith(Result.failure(cause))
                } else {
                    if (exception != null) {
                        continuation.resumeWith(Result.failure(exception))
                    } else {
                        continuation.resumeWith(Result.success(unboxResult(state)))
                    }
                }
            } finally {
                // The value is restored only when no n2_2 frame was found, or when that frame's
                // m0() returns true.
                if (undispatchedCompletion == null || undispatchedCompletion.m0()) {
                    ed.c0_2.a(context, oldValue)
                }
            }
        } catch (e: DispatchException) {
            // For a DispatchException, its a field is passed on rather than the exception itself.
            zc.c0_2.a(delegate.context, e.a)
        } catch (e: Throwable) {
            handleFatalException(e)
        }
    }

    /**
     * Wraps the exception in an h0_2 whose message names this task, then hands it to zc.c0_2.a
     * with the delegate's context.
     */
    internal fun handleFatalException(exception: Throwable) {
        val reason = h0_2(
            "Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            exception
        )
        zc.c0_2.a(delegate.context, reason)
    }
}
