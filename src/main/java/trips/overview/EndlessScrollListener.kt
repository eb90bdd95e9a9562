package trips.overview

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.coroutines.ViewUtils
import app.drararex.ui.TripListLayoutManager
import nl.talririx.models.enums.TalveRaOverViewEmptyState

abstract class EndlessScrollListener : RecyclerView.OnScrollListener() {
	// The minimum amount of items to have below your current scroll position
	// before loading more.
    @JvmField
    var visibleThreshold: Int = 0

	// The total number of items in the dataset after the last load
    var previousTotal = 0

	// True if we are still waiting for the last set of data to load.
    @JvmField
    var loading = false

    /**
     * This must be assigned before the first scroll callback, or reading it throws.
     */
    lateinit var layoutManager: LinearLayoutManager

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.getItemCount()
        // For example, with threshold 5, last visible item 16 and total 20, 16 + 5 > 20 triggers a
        // load.
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

        // If the total item count is zero and the previous isn't, assume the
        // list is invalidated and should be refreshed.
        if (totalItemCount < previousTotal) {
            previousTotal = totalItemCount
            if (totalItemCount == 0) {
                // An emptied list counts as loading, so the next non-zero count ends that state
                // instead of starting another load.
                loading = true
            }
        }

        // If it's still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the
        // total item count.
        if (loading && (totalItemCount > previousTotal)) {
            loading = false
            previousTotal = totalItemCount
        }

        // If it isn't currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        if (!loading && ((lastVisibleItem + visibleThreshold) > totalItemCount)) {
            // Loading more goes through the trip list fragment of the concrete listener
            val actualLayoutManager = this as TripListLayoutManager

            // Only the indicator and empty-state updates wait for the view model to be idle;
            // loadTrips(false) runs either way.
            if (actualLayoutManager.fragment.viewModel.isLoading.value == false) {
                actualLayoutManager.fragment.binding?.loadingIcon?.visibility = View.VISIBLE

                // This is a signal to hide empty state
                actualLayoutManager.fragment.updateEmptyState(false, TalveRaOverViewEmptyState.NO_TRIPS)

                actualLayoutManager.fragment.binding?.let { ViewUtils.setVisible(it.pagingProgress, false, false) }
            }
            actualLayoutManager.fragment.viewModel.loadTrips(false)

            // This stays true until the item count grows past previousTotal, so further scrolling
            // does not request more.
            loading = true
        }
    }
}
