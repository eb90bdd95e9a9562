/*
 * Forwards a tap on a trip row to the item's interaction as onTripChanged, passing the row's
 * adapter position and the trip captured at construction.
 */
package app.triphistory.listeners;

import android.view.View;

import nl.talririx.models.listitems.trip.TripListItem;
import nl.talririx.triphistory.domain.model.FMTrip;

public final class TripClickListener implements View.OnClickListener {
  public final TripListItem tripItem;
  public final TripListViewHolder holder;
  public final FMTrip trip;

  public TripClickListener(TripListItem tripItem, TripListViewHolder holder, final FMTrip trip) {
    this.tripItem = tripItem;
    this.holder = holder;
    this.trip = trip;
  }

  @Override
  public final void onClick(View view) {
    // The position is read at tap time rather than stored, so it reflects where the holder sits
    // when tapped.
    tripItem.getInteraction().onTripChanged(holder.getAdapterPosition(), trip);
  }
}
