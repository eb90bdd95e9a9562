/*
 * Acts as a lifecycle event callback: each resume of the owner refreshes pro status on the view
 * model, and every other event is ignored.
 */
package app.bottomsheet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class LifecycleResumeHandler(
    private val viewModel: UserPinViewModel
) : Function2<LifecycleOwner, Lifecycle.Event, Unit> {
    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> viewModel.refreshProStatus()
            else -> { }
        }
    }
}
