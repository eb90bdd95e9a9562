/*
 * Long-press listener for a recent row. It marks the captured item as selected and passes it to
 * the holder's current ItemConsumer. It sets nothing when that consumer is null.
 */
package app.viewholders;

import android.view.View;

import app.callbacks.ItemConsumer;
import app.lazy.keys.IndexedGroupItem;
import ui.list.ListItem;

public final class LongPressListener
  implements View.OnLongClickListener
{
  public final RecentItemViewHolder holder;
  public final IndexedGroupItem item;
  
  public LongPressListener(RecentItemViewHolder recentItemViewHolder, IndexedGroupItem indexedGroupItem)
  {
    holder = recentItemViewHolder;
    item = indexedGroupItem;
  }
  
  @Override
  public final boolean onLongClick(View view)
  {
    // The consumer is fetched on each press; with none set, the item's selected flag is left as it
    // was.
    ItemConsumer<ListItem> consumer = holder.getState();
    if (consumer != null)
    {
      IndexedGroupItem indexedGroupItem = item;
      // The flag is set on the shared item object itself; TapListener clears the same field, so
      // the last gesture decides its value.
      indexedGroupItem.selected = true;
      consumer.accept(indexedGroupItem);
    }
    // Returning true consumes the long press even with no consumer, so no click is delivered after
    // it.
    return true;
  }
}
