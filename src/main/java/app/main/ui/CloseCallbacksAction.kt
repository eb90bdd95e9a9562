/*
 * Unsubscribes the event-bus owners held in three shared references, reading them only when
 * invoked.
 */
package app.main.ui

import app.eventbus.EventBusLifecycleOwner
import kotlin.jvm.internal.Ref

class CloseCallbacksAction(
    private val firstRef: Ref.ObjectRef<EventBusLifecycleOwner?>,
    private val secondRef: Ref.ObjectRef<EventBusLifecycleOwner?>,
    private val thirdRef: Ref.ObjectRef<EventBusLifecycleOwner?>,
) : () -> Unit? {
    override fun invoke(): Unit? {
        firstRef.element?.unsubscribe()
        secondRef.element?.unsubscribe()
        // Only this third reference sets the result: if its chain yields null, as when the
        // reference is empty, invoke returns null instead of Unit.
        thirdRef.element.let {
            it?.unsubscribe()
        }
            ?: run {
                return null
            }
        return Unit
    }
}
