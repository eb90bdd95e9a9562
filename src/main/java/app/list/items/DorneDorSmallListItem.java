/*
 * A fixed list row with a constant content hash, an id mixed from the class name, and view type
 * 90, so every instance reports the same three values.
 */
package app.list.items;

import androidx.compose.runtime.internal.StabilityInferred;

import app.core.coroutines.NumericUtils;

import ui.list.ListItem;

@StabilityInferred(parameters = 1)
public final class DorneDorSmallListItem implements ListItem {
  public final int contentHash = 703740767;
  
  public final int itemId = NumericUtils.mixHashValue(0, "DorneDorSmallListItem");
  
  @Override
  public final int getContentHash() {
    return this.contentHash;
  }
  
  @Override
  public final int getItemId() {
    return this.itemId;
  }
  
  @Override
  public final int getItemViewType() {
    return 90;
  }
}
