/*
 * Forwards a long press on a trip row to the item's interaction as onTripAdded, passing the
 * adapter position read at press time and the captured trip.
 */
package app.triphistory.listeners;

import android.view.View;

import nl.talririx.models.listitems.trip.TripListItem;
import nl.talririx.triphistory.domain.model.FMTrip;

public final class TripLongClickListener implements View.OnLongClickListener {
  public final TripListItem tripItem;
  public final TripListViewHolder holder;
  public final FMTrip trip;

  public TripLongClickListener(TripListItem item, TripListViewHolder holder, final FMTrip trip) {
    this.tripItem = item;
    this.holder = holder;
    this.trip = trip;
  }

  @Override
  public final boolean onLongClick(View view) {
    tripItem.getInteraction().onTripAdded(holder.getAdapterPosition(), trip);
    // Returning true marks the long press as consumed.
    return true;
  }
}
