/*
 * Handles swipe-to-refresh on the trip overview by asking the view model to reload trips with true
 * as its argument, then hiding the refresh spinner.
 */
package app.drararex.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.FragmentTalveRaTripOverviewBinding;

public final class TripOverviewRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final TripOverviewFragment fragment;

    public final FragmentTalveRaTripOverviewBinding binding;

    public TripOverviewRefreshListener(TripOverviewFragment fragment, FragmentTalveRaTripOverviewBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onRefresh() {
        this.fragment.getViewModel().loadTrips(true);
        // The spinner is cleared right after loadTrips returns, not when new trips arrive.
        this.binding.swipeToRefreshLayout.setRefreshing(false);
    }
}
