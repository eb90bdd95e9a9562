package app.galvivio

import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Searches destinations for the typed text, showing the loader until the results arrive. */
internal class TextChangedCallback(private val fragment: DestinationBottomSheetFragment) : (String) -> Unit {
    override fun invoke(searchString: String) {
        fragment.hideResultViews()
        fragment.binding.loader.isVisible = true
        fragment.viewModel.viewModelScope.launch {
            SearchDestinationsCoroutine(fragment.viewModel, searchString).invoke()
        }
    }
}
