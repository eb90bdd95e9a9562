package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;

/** View binding of layout list_item_link_contacts: the root and the views its users read. */
public final class ListItemDorneDorSmallBinding implements ViewBinding {
  @NonNull
  public final NightmodeConstraintLayout rootView;

  public ListItemDorneDorSmallBinding(@NonNull NightmodeConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
