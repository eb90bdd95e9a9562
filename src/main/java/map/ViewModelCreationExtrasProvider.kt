/*
 * Resolves the lazy owner and returns its default creation extras when it has a default factory,
 * otherwise CreationExtras.Empty.
 */
package map

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelCreationExtrasProvider(val it: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke() = (it.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
