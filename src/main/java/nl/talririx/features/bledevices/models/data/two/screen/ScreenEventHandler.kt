/*
 * Wraps a receiver and a fixed branch number so one function type can serve three callbacks; each
 * call casts the receiver anew for its branch.
 */
package nl.talririx.features.bledevices.models.data.two.screen


import androidx.navigation.ActionOnlyNavDirections

import app.core.coroutines.navigateSafely

import nl.talririx.features.bledevices.models.data.TalririxDeviceButtonEvent
import nl.talririx.features.talvera.main.TalveRaMainActivity
import nl.talririx.fmcore.models.eventbuses.AccountBus
import nl.talririx.fmx.activities.main.MainViewModel

import rge.tech.usuarios.R

/**
 * Single-argument callback that dispatches on [branch] to one of three handlers for [target].
 */
class ScreenEventHandler(
    @JvmField val target: Any?,
    @JvmField val branch: Int
) : (Any?) -> Any? {
    /**
     * A receiver of the wrong class for its branch fails the cast with ClassCastException when
     * invoke runs, not when the handler is constructed.
     */
    override fun invoke(it: Any?): Any? =
        when (branch) {
            // Branch 0 requires a TalririxDeviceButtonEvent argument and returns the handler's
            // result.
            0 -> (target as TalririxTwoScreenManager).handleDeviceButton(it as TalririxDeviceButtonEvent)
            1 -> {
                val viewModel = target as MainViewModel
                // Only the FORCED log-out event writes true; any other value, null included,
                // writes false.
                viewModel.logOutState.value = it == AccountBus.LogOutEvent.FORCED
                Unit
            }
            else -> {
                val activity = target as TalveRaMainActivity
                // Any non-null argument triggers navigation; its value is never read, and null
                // does nothing.
                if (it != null) {
                    activity.navController.navigateSafely(
                        ActionOnlyNavDirections(R.id.action_talveRaMainFragment_to_talveRaTripDetailFragment)
                    )
                }
                Unit
            }
        }
}
