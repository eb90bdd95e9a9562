package app.core.async

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import app.core.async.x

internal class ContextFolder(
    private val accumulator: Ref.ObjectRef<CoroutineContext>,
    private val copyClonedThreadLocals: Boolean
) : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
    /**
     * An x element whose key is also on the right is merged with the right one through q() and
     * removed from the right, so it is not added twice.
     */
    public override fun invoke(this_: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
        if (element !is x) {
            return this_.plus(element)
        }
        val right = accumulator.element[element.key]
        if (right == null) {
            // Otherwise the left x is copied with h() only when copyClonedThreadLocals is set.
            return this_.plus(if (copyClonedThreadLocals) element.h() else element)
        }
        accumulator.element = accumulator.element.minusKey(element.key)
        return this_.plus(element.q(right))
    }
}
