/*
 * Wraps a deferred action behind a () -> Unit, with the target cast according to actionId only
 * when invoked.
 */
package app.ui.views

import android.view.View
import androidx.navigation.NavController
import app.about.AboutDestination
import viewutils.resetTransform
import viewutils.setHeight
import nl.talririx.fmx.views.SignalView

/** Runs one of two actions on [target], chosen by [actionId]: resetting a [SignalView] or opening the about screen. */
class SignalViewResetCallback(
    val target: Any?,
    val actionId: Int,
) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> {
                val signalView = target as SignalView
                val binding = signalView.binding

                val alertBinding = binding.reportLayout
                alertBinding.reportIcon.resetTransform()
                signalView.binding.reportLayout.title.resetTransform()
                signalView.binding.reportLayout.distance.resetTransform()
                signalView.binding.reportLayout.maxSpeedTextView.resetTransform()
                // Restores the cancel control's opacity and collapses the background to zero
                // height, so the report layout is hidden in its base state before any later show.
                alertBinding.cancelAlert.alpha = 1f
                alertBinding.backgroundView.setHeight(0)
                alertBinding.root.visibility = View.GONE
                // Runs last, after the layout is reset and hidden; it is skipped if no callback is
                // pending.
                signalView.pendingCallback?.invoke()
            }
            else -> {
                // A null target makes this a no-op; a non-null target that isn't a NavController
                // throws ClassCastException.
                val navController = target as NavController?
                navController?.navigate(AboutDestination.AboutCitsEnvironment.INSTANCE)
            }
        }
    }
}
