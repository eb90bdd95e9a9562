/*
 * Placeholder item for a loading row in a list. Its content hash and view type (88) are fixed
 * constants. Its id is computed once in the constructor by NumericUtils.mixHashValue from 0 and
 * the class name, and the getters return these stored values.
 */
package nl.talririx.features.pribetra.models.listitems;

import androidx.compose.runtime.internal.StabilityInferred;

import app.core.coroutines.NumericUtils;

import ui.list.ListItem;

@StabilityInferred(parameters = 1)
public final class PribeTraLoadingListItem implements ListItem {
   public static final int $stable = 0;
   private final int contentHash = 923107227;
   private final int itemId;
   private final int itemViewType = 88;

   public PribeTraLoadingListItem() {
      int id = NumericUtils.mixHashValue(0, "PribeTraLoadingListItem");
      this.itemId = id;
   }

   @Override
   public int getContentHash() {
      return this.contentHash;
   }

   @Override
   public int getItemId() {
      return this.itemId;
   }

   @Override
   public int getItemViewType() {
      return this.itemViewType;
   }
}
