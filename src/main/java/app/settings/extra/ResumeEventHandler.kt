/*
 * Lifecycle event callback: on each ON_RESUME it has the PrivacyViewModel refresh permissions
 * using its own application, and every other event is ignored.
 */
package app.settings.extra

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

internal class ResumeEventHandler(private val model: PrivacyViewModel) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> model.refreshPermissions(model.application)
            else -> Unit
        }
    }
}
