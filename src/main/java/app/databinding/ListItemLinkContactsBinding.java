package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout list_item_link_contacts: the root and the views its users read. */
public final class ListItemLinkContactsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ListItemLinkContactsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
