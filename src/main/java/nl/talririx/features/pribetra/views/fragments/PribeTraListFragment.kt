/*
 * Search-and-list screen for PribeTra items: a Compose paging list inside the view binding, a
 * search field whose text is kept in the activity-scoped PribeTraListViewModel, and two date
 * pickers that push CalendarOverviewFragment. After the view is created, observers on the view
 * model's loading, done, date and constraints data switch between the list, empty and error views
 * and enable or disable input. setupControls() forces the error view and wires retry. Every
 * binding access is null-safe, so these steps are skipped while the binding is absent.
 */
package nl.talririx.features.pribetra.views.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.lifecycle.asLiveData
import app.base.fragment.BaseBindingFragment
import app.base.fragment.getBinding
import app.databinding.SearchScreenBinding
import app.pribetra.PribeTraListViewModel
import app.rensaza.PagingListContent
import app.theme.AppTheme
import rge.tech.usuarios.R
import app.core.coroutines.ViewUtils

class PribeTraListFragment : BaseBindingFragment<SearchScreenBinding>() {

    /**
     * Scoped to the activity, so search text and loading state outlive this fragment's view and
     * can be shared with other fragments of that activity.
     */
    val viewModel: PribeTraListViewModel by activityViewModels()

    override fun getPageTitle(): String {
        return getString(R.string.flitshistorie)
    }

    override fun onResume() {
        super.onResume()
        // Restoring the text fires the TextWatcher added in onViewCreated, which writes the same
        // value back to searchText or returns early when it is empty.
        getBinding()?.txtSearch?.binding?.txtSearch?.setText(viewModel.searchText)

        viewModel.fetchingLive.value = false
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding()?.listView?.pribeTraList?.apply {
            // Disposes the composition when the fragment view's lifecycle owner is destroyed, not
            // when the Compose view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    PagingListContent(fragment = this@PribeTraListFragment)
                }
            }
        }

        getBinding()?.listView?.dateContainer?.listener = {
            requireActivity().supportFragmentManager.commit {
                add<CalendarOverviewFragment>(R.id.fragment_container_view)
                setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left, 0, R.anim.anim_slide_out_right)
                addToBackStack(this.javaClass.canonicalName)
            }
        }
        // The empty-list view's date picker opens the same calendar, so it is reachable from
        // whichever view is shown.
        getBinding()?.emptyListView?.dateContainer?.listener = {
            requireActivity().supportFragmentManager.commit {
                add<CalendarOverviewFragment>(R.id.fragment_container_view)
                setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left, 0, R.anim.anim_slide_out_right)
                addToBackStack(this.javaClass.canonicalName)
            }
        }

        getBinding()?.txtSearch?.binding?.txtSearch?.addTextChangedListener(object : TextWatcher {
            private var searchFor = ""

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Trimming drops spaces and control characters at both ends, so only edits that
                // change the trimmed text reach the view model.
                val searchText = s.toString().trim { it <= ' ' }
                if (searchText == searchFor) return
                searchFor = searchText
                // Stores the untrimmed text, or "" when the field is empty. For example, "ab"
                // then "ab " updates once.
                viewModel.searchText = s.takeIf { s.isNotEmpty() }?.toString() ?: ""
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        val context = view.context

        getBinding()?.let { bindings ->
            viewModel.loadingStateFlow.asLiveData().observe(viewLifecycleOwner) { loadingState ->
                when (loadingState) {
                    // false changes nothing, true shows only the list, and null shows only the
                    // error view. Both of the latter cases hide the keyboard.
                    false -> {}
                    true -> {
                        hideKeyboard()
                        ViewUtils.applyVisibility(bindings.emptyListView.root, false, false)
                        ViewUtils.applyVisibility(bindings.errorView.root, false, false)
                        ViewUtils.applyVisibility(bindings.listView.root, true, false)
                    }
                    null -> {
                        hideKeyboard()
                        ViewUtils.applyVisibility(bindings.emptyListView.root, false, false)
                        ViewUtils.applyVisibility(bindings.errorView.root, true, false)
                        ViewUtils.applyVisibility(bindings.listView.root, false, false)
                    }
                }
            }
            // The search field is usable only once loading reports done.
            viewModel.loadingDoneData.observe(viewLifecycleOwner) { done ->
                bindings.txtSearch.isEnabled = done
            }
            viewModel.selectedDateData.observe(viewLifecycleOwner) { date ->
                bindings.listView.dateContainer.setSelectedDate(date, context)
                bindings.emptyListView.dateContainer.setSelectedDate(date, context)
            }
            // While loading, both date pickers are disabled and the search field loses focus with
            // the keyboard hidden. Visibility is left to PribeTraVisibilityUpdater.
            viewModel.loadingLiveData.observe(viewLifecycleOwner) { loading ->
                app.rensaza.PribeTraVisibilityUpdater(this@PribeTraListFragment, bindings).invoke(loading)
                bindings.listView.dateContainer.isEnabled = !loading
                if (loading) {
                    hideKeyboard()
                    bindings.txtSearch.binding.txtSearch.clearFocus()
                }
                bindings.emptyListView.dateContainer.isEnabled = !loading
            }
            // Every constraints value switches to the error view and rebinds retry; null (none set) is no error.
            viewModel.constraintsData.observe(viewLifecycleOwner) {
                if (it != null) setupControls()
            }
        }
    }

    /**
     * Shows only the error view and rebinds its retry button; it is called from the constraints
     * observer.
     */
    fun setupControls() {
        getBinding()?.let { binding ->
            ViewUtils.applyVisibility(binding.emptyListView.root, false, false)
            ViewUtils.applyVisibility(binding.listView.root, false, false)
            ViewUtils.applyVisibility(binding.errorView.root, true, false)
            // Retry resets the blocking overlay before refreshing, and it passes the application
            // context rather than the fragment's own.
            binding.errorView.retryButton.setOnClickListener {
                viewModel.resetBlockingOverlay()
                viewModel.refreshPribeTra(requireContext().applicationContext)
            }
        }
    }

    override fun setBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): SearchScreenBinding {
        return SearchScreenBinding.inflate(layoutInflater)
    }
}
