/*
 * A list row whose content hash, item id and view type are all zero, so every instance reports
 * identical values.
 */
package app.list.items;

import androidx.compose.runtime.internal.StabilityInferred;

import ui.list.ListItem;

@StabilityInferred(parameters = 1)
public final class ZeroListItem implements ListItem {
  @Override
  public final int getContentHash() {
    return 0;
  }
  
  @Override
  public final int getItemId() {
    return 0;
  }
  
  @Override
  public final int getItemViewType() {
    return 0;
  }
}
