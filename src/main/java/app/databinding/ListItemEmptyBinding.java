package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import nl.talririx.fmcore.views.nightmode.NightmodeRelativeLayout;

/** View binding of layout list_item_link_contacts: the root and the views its users read. */
public final class ListItemEmptyBinding implements ViewBinding {
  @NonNull
  public final NightmodeRelativeLayout rootView;

  @NonNull
  public final FrameLayout listItemEmptyLayout;

  public ListItemEmptyBinding(@NonNull NightmodeRelativeLayout rootView,
      @NonNull FrameLayout listItemEmptyLayout) {
    this.rootView = rootView;
    this.listItemEmptyLayout = listItemEmptyLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
