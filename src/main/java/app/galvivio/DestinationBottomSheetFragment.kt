/*
 * Shows a searchable list of destinations in a bottom sheet and passes the picked one to
 * destinationCallback. Results come from the view model's flow, which is observed against the view
 * lifecycle between ON_START and ON_STOP. Each emission either fills the adapter or shows the
 * no-result text. Row taps reach accept through the adapter's itemListener. A DestinationListItem
 * there hides the keyboard, fires the callback and dismisses the sheet. The search field gets
 * focus, the keyboard and its text listener only after a 600 ms delay once the view exists.
 */
package app.galvivio

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.ItemConsumer
import app.core.coroutines.dpToPixels
import app.core.coroutines.launchInScope
import app.databinding.FragmentTalveraDestinationBinding
import app.lifecycle.observer.FlowObserver
import ui.list.ListItem
import app.text.TextChangeListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.models.listitems.destination.DestinationListItem
import ui.list.adapters.ListItemAdapter

/**
 * [DestinationBottomSheetFragment] responsible to search for a destination and return the
 * selected destination using a callback function
 */
internal class DestinationBottomSheetFragment : HiltViewBindingFragment<FragmentTalveraDestinationBinding>(), ItemConsumer<ListItem> {
  internal val viewModel: TripViewModel by viewModels()
  /**
   * Called with the chosen destination inside accept, just before dismiss; the default
   * DestinationSelectCallback has an empty body.
   */
  var destinationCallback: (Destination) -> Unit = DestinationSelectCallback()

  private val destinationAdapter = ListItemAdapter()

  override fun accept(listItem: ListItem) {
    when (listItem) {
      is DestinationListItem -> {
        val searchEditText = binding.searchLayout.searchEditText
        (searchEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
          // Uses the search field's window token, so this runs before dismiss while the sheet's
          // view is still attached.
          hideSoftInputFromWindow(searchEditText.windowToken, 0)
        }
        destinationCallback(listItem.destination)
        dismiss()
      }

      else -> {}
    }
  }

  override fun inflateBinding(inflater: LayoutInflater) = FragmentTalveraDestinationBinding.inflate(inflater)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Bottom sheet height minus 48dp
    bottomSheet.updateLayoutParams {
      height -= dpToPixels(48)
    }

    binding.closeIcon.setOnClickListener(
      DismissClickListener(this@DestinationBottomSheetFragment),
    )

    binding.apply {
      navigateToRecyclerView.apply {
        layoutManager = LinearLayoutManager(context)
        // Row taps are routed back into accept.
        adapter = destinationAdapter.also {
          it.itemListener = this@DestinationBottomSheetFragment
        }
      }
    }

    // Bound to viewLifecycleOwner rather than the fragment, so observation follows the view's own
    // lifecycle. An empty list, such as a search with zero matches, takes the else branch.
    FlowObserver(
      viewLifecycleOwner.lifecycle,
      viewModel.flow,
      Lifecycle.Event.ON_START,
      Lifecycle.Event.ON_STOP,
    ) { destinations: List<Destination> ->
      if (destinations.isNotEmpty()) {
        // Hiding all three views first leaves exactly one result view visible after each emission.
        hideResultViews()
        binding.navigateToRecyclerView.isVisible = true

        val items = destinations.map { DestinationListItem(it) }
        destinationAdapter.setListItems(items)
      } else {
        hideResultViews()
        binding.noResultTextView.isVisible = true
      }
    }

    // Focus the search field and show the keyboard after a short delay
    launchInScope(Dispatchers.Main) {
      // The text listener is attached only after this delay, so edits made during these 600 ms are
      // not reported to it.
      delay(600)
      binding.searchLayout.searchEditText.apply {
        requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
          this,
          0,
        )
        addTextChangedListener(
          TextChangeListener(
            TextChangedCallback(this@DestinationBottomSheetFragment),
          ),
        )
      }
    }
  }

  fun hideResultViews() {
    binding.apply {
      loader.isGone = true
      navigateToRecyclerView.isGone = true
      noResultTextView.isGone = true
    }
  }
}
