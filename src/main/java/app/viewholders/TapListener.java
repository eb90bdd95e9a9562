/*
 * Tap listener for a recent row. It clears the captured item's selected flag and passes the item
 * to the holder's current ItemConsumer, and leaves the item untouched when no consumer is set.
 */
package app.viewholders;

import android.view.View;

import app.callbacks.ItemConsumer;
import app.lazy.keys.IndexedGroupItem;
import ui.list.ListItem;

public final class TapListener
  implements View.OnClickListener
{
  public final RecentItemViewHolder holder;
  public final IndexedGroupItem item;
  
  public TapListener(RecentItemViewHolder recentItemViewHolder, IndexedGroupItem indexedGroupItem)
  {
    holder = recentItemViewHolder;
    item = indexedGroupItem;
  }
  
  @Override
  public final void onClick(View view)
  {
    ItemConsumer<ListItem> consumer = holder.getState();
    if (consumer != null)
    {
      IndexedGroupItem indexedGroupItem = item;
      // Clearing the flag on the shared item undoes a mark left by an earlier long press, so the
      // consumer sees a plain tap.
      indexedGroupItem.selected = false;
      consumer.accept(indexedGroupItem);
    }
  }
}
