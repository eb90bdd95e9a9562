/*
 * Holds two callbacks in one class, selected by `$id`, and casts its three untyped fields
 * differently in each branch. With id 0 it works as a disposable-effect body: it attaches a
 * PermissionLifecycleObserver to the lifecycle owner and returns a LifecycleObserverDisposer built
 * from that owner and observer. Any other id reads the fields as a Boolean callback, a coroutine
 * scope and a pager state. It scrolls the pager to page 1 and then forwards the Boolean.
 */
package app.devicesettings

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import app.animation2.DotOnboardingState
import app.menu.compose.scrollToPage
import app.dot.onboarding.DotOnboardingViewModel
import kotlinx.coroutines.CoroutineScope

class EffectLambda(
        private val `$lifecycleOwner`: Any,
        private val `$viewModel`: Any,
        private val `$id`: Int,
        private val `$permissionState`: Any
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? = when (`$id`) {
        0 -> {
            val lifecycleOwner = `$lifecycleOwner` as LifecycleOwner
            val viewModel = `$viewModel` as DotOnboardingViewModel
            val permissionState = `$permissionState` as State<DotOnboardingState>
            val lifecycleObserver = PermissionLifecycleObserver(viewModel, permissionState)
            lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
            LifecycleObserverDisposer(
                    lifecycleOwner,
                    lifecycleObserver
            )
        }
        else -> {
            // These casts succeed only when the caller built the object with a callback, a
            // CoroutineScope and a PagerState in that order; any other argument types throw
            // ClassCastException here.
            val onSelected = `$lifecycleOwner` as Function1<
                    Boolean,
                    Unit>
            val value = p1 as Boolean
            scrollToPage(`$viewModel` as CoroutineScope, `$permissionState` as PagerState, 1)
            onSelected.invoke(value)
            Unit
        }
    }
}
