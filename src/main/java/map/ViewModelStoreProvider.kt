/*
 * Resolves the lazy owner on each invoke and returns its ViewModelStore.
 */
package map

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(val it: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke() = it.value.viewModelStore
}
