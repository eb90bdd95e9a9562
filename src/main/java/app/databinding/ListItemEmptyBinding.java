/*
 * Covers an empty-list row: a night-mode relative layout root holding one night-mode view,
 * listItemEmptyLayout. No bind method exists here, so callers pass both views to the constructor;
 * getRoot returns the relative layout.
 */
package app.databinding;

import android.view.View;
import nl.talririx.fmcore.views.nightmode.NightmodeView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import nl.talririx.fmcore.views.nightmode.NightmodeRelativeLayout;

/** View binding of layout list_item_empty: the root and the views its users read. */
public final class ListItemEmptyBinding implements ViewBinding {
  @NonNull
  public final NightmodeRelativeLayout rootView;

  @NonNull
  public final NightmodeView listItemEmptyLayout;

  public ListItemEmptyBinding(@NonNull NightmodeRelativeLayout rootView,
      @NonNull NightmodeView listItemEmptyLayout) {
    this.rootView = rootView;
    this.listItemEmptyLayout = listItemEmptyLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
