package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;

/** View binding of layout list_item_link_contacts: the root and the views its users read. */
public final class ListItemDorneDorBinding implements ViewBinding {
  @NonNull
  public final NightmodeConstraintLayout rootView;

  @NonNull
  public final View dorneDor;

  public ListItemDorneDorBinding(@NonNull NightmodeConstraintLayout rootView,
      @NonNull View dorneDor) {
    this.rootView = rootView;
    this.dorneDor = dorneDor;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
