/*
 * Sends a signal on the view model's search channel so the list is filtered again.
 */
package app.pribetra

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun PribeTraListViewModel.searchText() {
    viewModelScope.launch {
        searchChannel.send(Unit)
    }
}
