/*
 * Click listener for a favourite row. On each click it hands its captured item to the ItemConsumer
 * that the FavouriteViewHolder exposes, and does nothing when that consumer is null.
 */
package app.viewholders;

import android.view.View;

import app.callbacks.ItemConsumer;
import app.lazy.keys.PlainItemKey;
import ui.list.ListItem;

public final class FavouriteClickListener
  implements View.OnClickListener
{
  public final PlainItemKey first;
  public final FavouriteViewHolder second;
  
  public FavouriteClickListener(FavouriteViewHolder favouriteViewHolder, PlainItemKey plainItemKey)
  {
    second = favouriteViewHolder;
    first = plainItemKey;
  }
  
  @Override
  public final void onClick(View view)
  {
    // The consumer is read at click time, not when the listener was made, so a consumer set later
    // still receives clicks.
    ItemConsumer<ListItem> consumer = second.getState();
    if (consumer != null) {
      consumer.accept(first);
    }
  }
}
