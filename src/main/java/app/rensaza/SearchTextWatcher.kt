/*
 * Text watcher that feeds edits in the fragment's search field to its view model; only
 * afterTextChanged acts.
 */
package app.rensaza

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nl.talririx.features.pribetra.views.fragments.PribeTraListFragment
import app.pribetra.searchText

public class SearchTextWatcher(public val fragment: PribeTraListFragment) : TextWatcher {

    public override fun beforeTextChanged(
        charSequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    public override fun onTextChanged(
        charSequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
    }

    public override fun afterTextChanged(editable: Editable?) {
        val viewModel = fragment.viewModel
        val text = editable.toString()
        // searchText is written only when it differs. The search below is still launched on every
        // call, each time in its own coroutine in viewModelScope.
        if (viewModel.searchText != text) {
            viewModel.searchText = text
        }
        viewModel.viewModelScope.launch {
            viewModel.searchText()
        }
    }
}
