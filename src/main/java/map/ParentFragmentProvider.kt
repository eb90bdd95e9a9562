/*
 * Function object that returns the given MapFragment each time it is invoked.
 */
package map

import androidx.fragment.app.Fragment

internal class ParentFragmentProvider(val it: MapFragment) : () -> Fragment {
    override fun invoke() = it
}
