/*
 * Calls the given LayoutActionDispatcher each time an observed transition ends; the other
 * transition callbacks keep the adapter's empty defaults.
 */
package app.ui.transition

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import tripdetail.LayoutActionDispatcher

class TransitionEndListener(
    private val onEnd: LayoutActionDispatcher
) : TransitionListenerAdapter() {
    override fun onTransitionEnd(transition: Transition) {
        onEnd.invoke()
    }
}
