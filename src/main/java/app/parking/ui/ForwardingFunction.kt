/*
 * A function reference bound to an ActiveStateController receiver; invoking it with an ActiveState
 * passes that state to the receiver's updateActiveState.
 */
package app.parking.ui

import kotlin.jvm.internal.FunctionReferenceImpl

class ForwardingFunction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (ActiveStateController.ActiveState) -> Unit {
    override operator fun invoke(value: ActiveStateController.ActiveState) {
        (receiver as ActiveStateController).updateActiveState(value)
    }
}
