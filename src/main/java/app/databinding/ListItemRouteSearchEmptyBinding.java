/*
 * Covers the empty state of a route search list: a constraint layout root with a no-result text
 * and a progress bar. It stores both children as given; there is no bind method, and getRoot
 * returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout list_item_link_contacts: the root and the views its users read. */
public final class ListItemRouteSearchEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView noResultTextView;

  @NonNull
  public final ProgressBar progress;

  public ListItemRouteSearchEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noResultTextView,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.noResultTextView = noResultTextView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
