/*
 * Endless scroll listener for the trip list, set up with a visible threshold of 5 and loading
 * marked true from the start, holding the overview fragment it serves.
 */
package app.drararex.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import trips.overview.EndlessScrollListener;

public final class TripListLayoutManager extends EndlessScrollListener {

    public final TripOverviewFragment fragment;

    public TripListLayoutManager(LinearLayoutManager linearLayoutManager, TripOverviewFragment tripOverviewFragment) {
        this.visibleThreshold = 5;
        this.loading = true;
        this.layoutManager = linearLayoutManager;
        this.fragment = tripOverviewFragment;
    }
}
