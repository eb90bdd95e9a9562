/*
 * Click listener for a saved-place row. It passes its captured SimpleItemKey to the
 * SavedPlaceViewHolder's current ItemConsumer, and does nothing when that consumer is null.
 */
package app.viewholders;

import android.view.View;

import app.callbacks.ItemConsumer;
import app.lazy.keys.SimpleItemKey;
import ui.list.ListItem;

public final class SavedPlaceClickListener
  implements View.OnClickListener
{
  public final SimpleItemKey first;
  public final SavedPlaceViewHolder second;
  
  public SavedPlaceClickListener(SavedPlaceViewHolder savedPlaceViewHolder, SimpleItemKey simpleItemKey)
  {
    second = savedPlaceViewHolder;
    first = simpleItemKey;
  }
  
  @Override
  public final void onClick(View view)
  {
    // The consumer is read on each click, so one assigned after binding still receives the item.
    ItemConsumer<ListItem> consumer = second.getState();
    if (consumer != null) {
      consumer.accept(first);
    }
  }
}
