/*
 * Dismisses the shown or queued undo snackbar on a scroll once snackbarPending is set, clearing
 * the flag so later scrolls leave it alone.
 */
package app.drararex.ui

import androidx.recyclerview.widget.RecyclerView

class SnackbarScrollListener(private val fragment: TripOverviewFragment): RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val viewModel = fragment.viewModel
        if (fragment.snackbar.isShownOrQueued && viewModel.snackbarPending) {
            fragment.snackbar.dismiss()
            viewModel.snackbarPending = false
        }
    }
}
