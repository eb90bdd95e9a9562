package app.drararex.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.NavHelper;

public final class TripOverviewRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final TripOverviewFragment fragment;

    public final NavHelper binding;

    public TripOverviewRefreshListener(TripOverviewFragment fragment, NavHelper binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    /**
     * Requests a fresh load, passing true, and hides the spinner at once instead of waiting for
     * the load to finish.
     */
    @Override
    public final void onRefresh() {
        this.fragment.getViewModel().loadTrips(true);
        this.binding.swipeRefreshLayout.setRefreshing(false);
    }
}
