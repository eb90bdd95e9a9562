/*
 * Invokes the fragment provider and casts its fragment to ViewModelStoreOwner.
 */
package map

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProvider(val it: ParentFragmentProvider) : () -> ViewModelStoreOwner {
    override fun invoke() = it() as ViewModelStoreOwner
}
