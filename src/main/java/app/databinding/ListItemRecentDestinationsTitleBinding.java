package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout list_item_link_contacts: the root and the views its users read. */
public final class ListItemRecentDestinationsTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View erase;

  public ListItemRecentDestinationsTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View erase) {
    this.rootView = rootView;
    this.erase = erase;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
