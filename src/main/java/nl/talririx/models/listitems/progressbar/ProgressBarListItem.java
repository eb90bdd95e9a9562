/*
 * Stateless list row with a fixed view type and an id hashed from a constant string, so every
 * instance shares one itemId.
 */
package nl.talririx.models.listitems.progressbar;

import androidx.compose.runtime.internal.StabilityInferred;

import app.core.coroutines.NumericUtils;

import ui.list.ListItem;

/**
 * Displays a progressbar in a list.
 */
@StabilityInferred(parameters = 1)
public final class ProgressBarListItem implements ListItem {
  public static final int $stable = 0;

  private final int itemViewType = 47;
  private final int itemId = NumericUtils.mixHashValue(0, "ProgressBarListItem");
  /**
   * hashCode is not overridden, so this is the inherited identity hash and differs between
   * instances.
   */
  private final int contentHash = hashCode();


  @Override public int getItemId() {
    return itemId;
  }

  @Override public int getItemViewType() {
    return itemViewType;
  }

  @Override public int getContentHash() {
    return contentHash;
  }
}
