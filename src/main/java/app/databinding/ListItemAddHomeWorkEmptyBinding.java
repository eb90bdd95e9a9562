/*
 * Covers a list row: a constraint layout root with title and description texts and an icon view
 * typed only as View, so callers reach just the base View methods on it without a cast. There is
 * no bind method; callers construct it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout list_item_link_contacts: the root and the views its users read. */
public final class ListItemAddHomeWorkEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final View iconHomeWork;

  @NonNull
  public final TextView title;

  public ListItemAddHomeWorkEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description,
      @NonNull View iconHomeWork,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.iconHomeWork = iconHomeWork;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
