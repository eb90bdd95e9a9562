/*
 * Dispatches one function call to one of three actions chosen by `switch`, casting `receiver`,
 * `owner` and the argument per case. Case 0 sets the search screen's panel visibility from a
 * nullable shown flag, or reruns the fragment's control setup when the flag is null. Case 1
 * registers a back-press callback and returns a handle for it. Any other value emits one lazy-grid
 * item per list element through the given item-content function. Mismatched types for a case throw
 * ClassCastException. Every case returns Unit except case 1.
 */
package app.rensaza

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import backpress.BackPressEffects.BackPressCallback
import backpress.BackPressEffects.RemoveCallbackHandle
import app.core.coroutines.visible as setVisible
import app.grid.LazyGridItemContent
import app.grid.ListItemAccessor
import nl.talririx.features.pribetra.views.fragments.PribeTraListFragment
import app.databinding.SearchScreenBinding

@Suppress("WeakerAccess")
class SwitchingLambda(
    val switch: Int,
    val receiver: Any?,
    val owner: Any?): (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST", "LocalVariableName")
    override fun invoke(p1: Any?): Any? {
        val binding: SearchScreenBinding
        val fragment: PribeTraListFragment

        when (switch) {

            0 -> {

                binding = receiver as SearchScreenBinding
                fragment = owner as PribeTraListFragment
                val isShown = p1 as Boolean?

                if (isShown != null) {
                    // Example: shown with isEmpty false shows the calendar and hides the results,
                    // and shown with isEmpty true does the opposite. Not shown hides the calendar
                    // and shows the results. If isEmptyLive holds null while shown, both panels
                    // end up hidden.
                    binding.calendarBinding.root.setVisible(isShown && fragment.viewModel.isEmptyLive.value == false, false)
                    binding.resultsBinding.root.setVisible(!isShown || fragment.viewModel.isEmptyLive.value == true, false)
                    // The button panel is hidden whenever a flag is given.
                    binding.buttonBinding.root.setVisible(false, false)
                } else {
                    // A null flag skips the visibility changes and asks the fragment to set its
                    // controls up again.
                    fragment.setupControls()
                }

                return Unit
            }


            1 -> {
                val dispatcher = receiver as OnBackPressedDispatcher?
                val callback = owner as BackPressCallback

                if (dispatcher != null) {
                    // With a null dispatcher the callback is never registered.
                    dispatcher.addCallback(callback)
                }

                // A handle is returned in both cases, even when nothing was registered.
                return RemoveCallbackHandle(callback)
            }

            else -> {
                val items = receiver as List<*>
                val itemContent = owner as Function1<*, *>
                val scope = p1 as LazyGridScope

                // Each list element becomes one grid cell, with no keys and the default span. The
                // item lambda is cast to the composable item-content type that items expects.
                scope.items(
                    count = items.size,
                    key = null,
                    span = null,
                    contentType = ListItemAccessor(items),
                    itemContent = composableLambdaInstance(-1117249557, true, LazyGridItemContent(items, itemContent))
                        as @Composable LazyGridItemScope.(Int) -> Unit
                )
                return Unit
            }
        }
    }
}
