/*
 * Resumes a continuation with a Result built from a task's stored state. The result is a failure
 * when task.f yields a throwable for that state, otherwise a success wrapping task.h's value. In
 * undispatched mode the delegate is handled as a kotlinx.coroutines DispatchedContinuation, and
 * its inner continuation is resumed in place between thread-context calls. The file suppresses
 * visibility checks so that these internal types can be used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.about

import kotlin.coroutines.Continuation
import kotlinx.coroutines.internal.DispatchedContinuation

public object ResumeHelper {
    public const val DEFAULT_MODE: Int = 0

    @JvmStatic
    public fun <T> resume(
        task: zc.m,
        delegate: Continuation<T>,
        undispatched: Boolean
    ) {
        // The state is read once, so both task.f and task.h see the same snapshot.
        val taskState = zc.m.g.get(task)
        val exception = task.f(taskState)
        val value: Result<T> = if (exception != null) {
            Result.failure(exception)
        } else {
            // The cast is unchecked under erasure, so a wrong type fails later where the value is
            // used.
            @Suppress("UNCHECKED_CAST")
            Result.success(task.h(taskState) as T)
        }

        if (undispatched) {
            // When undispatched is true, the delegate must be a DispatchedContinuation or this
            // cast throws.
            val dispatched = delegate as DispatchedContinuation<T>
            val state = dispatched.e
            val context = state.context

            // zc.z.c is only called when the returned value is not the same object as ed.c0_2.a.
            // The returned value is handed back in the finally block.
            val oldValue = ed.c0_2.c(context, dispatched.g)
            val completion = if (oldValue !== ed.c0_2.a) {
                zc.z.c(state, context, oldValue)
            } else {
                null
            }

            // The finally block runs even if resumeWith throws.
            try {
                state.resumeWith(value)
            } finally {
                // The thread context is restored here unless the undispatched completion takes care of it
                if (completion == null || completion.m0()) {
                    ed.c0_2.a(context, oldValue)
                }
            }
            return
        }

        // Without undispatched mode, the delegate receives the result through its own resumeWith.
        delegate.resumeWith(value)
    }
}
