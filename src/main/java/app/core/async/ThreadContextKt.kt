/*
 * Merges coroutine contexts with special handling for x elements, and adds Dispatchers.Default
 * when no interceptor is present. mergeContexts folds the left side through ContextFolder, which
 * shares a Ref to the right side so a matched key is merged only once. updateThreadContext, called
 * from DispatchedTask.run, finds the nearest n2_2 caller frame and hands it the context and old
 * value.
 */
package app.core.async

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.core.async.n2_2
import app.core.async.o2_2
import app.core.async.r0_2
import kotlinx.coroutines.Dispatchers
import app.core.async.x

/**
 * default decides whether unmatched left x elements are copied with h(). Right x elements that
 * remain after the fold are copied whenever the right side had any x element.
 */
internal fun CoroutineContext.mergeContexts(context: CoroutineContext, default: Boolean): CoroutineContext {
    val leftHasCopyableElements = this.fold(false) { counter, element ->
        counter || element is x
    }
    val rightHasCopyableElements = context.fold(false) { counter, element ->
        counter || element is x
    }
    // With no x element on either side, the result is plain this + context, and right elements
    // replace left ones with the same key.
    if (!leftHasCopyableElements && !rightHasCopyableElements) {
        return this + context
    }

    val rightContext = Ref.ObjectRef<CoroutineContext>().apply { element = context }
    // ContextFolder removes each key it merges from rightContext, so the final + adds only right
    // elements that had no match.
    val result = this.fold<CoroutineContext>(EmptyCoroutineContext, ContextFolder(rightContext, default))
    if (rightHasCopyableElements) {
        rightContext.element = rightContext.element.fold<CoroutineContext>(EmptyCoroutineContext) { result, element ->
            val copiedElement = if (element is x) element.h() else element
            result + copiedElement
        }
    }
    // Example: left {A(x), D} and right {A'(x), E} give A.q(A'), D and E, because A' was removed
    // from the right side during the fold.
    return result + rightContext.element
}

@Suppress("UNCHECKED_CAST")
internal fun e0_2.newCoroutineContextWithDefault(context: CoroutineContext): CoroutineContext {
    val combined = coroutineContext.mergeContexts(context, true)
    return if (combined !== Dispatchers.Default && combined[ContinuationInterceptor] == null)
        combined.plus(Dispatchers.Default) else combined
}

/**
 * Returns null unless continuation is a stack frame and context holds an o2_2 element. Otherwise
 * the n2_2 frame it finds receives o0(context, oldValue) and is returned, so the caller can check
 * m0() before restoring.
 */
internal fun updateThreadContext(continuation: Continuation<*>, context: CoroutineContext, oldValue: Any?): n2_2<*>? {
    if (continuation !is CoroutineStackFrame) return null
    if (context[o2_2] == null) return null
    // Walk up the caller frames until the nearest n2_2, stopping at an r0_2 or the top of the stack.
    var undispatchedCompletion: CoroutineStackFrame? = continuation
    do {
        // The starting frame is never itself returned, and if it is an r0_2 the walk ends at once.
        undispatchedCompletion = when (undispatchedCompletion) {
            is r0_2 -> null
            else -> undispatchedCompletion?.callerFrame
        }
        if (undispatchedCompletion is n2_2<*>)
            break
    } while (undispatchedCompletion != null)
    if (undispatchedCompletion !is n2_2<*>) return null
    undispatchedCompletion.o0(context, oldValue)
    return undispatchedCompletion
}
