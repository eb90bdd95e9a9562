package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout list_item_link_contacts: the root and the views its users read. */
public final class ListItemRouteSearchEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout noResultTextView;

  @NonNull
  public final ProgressBar progress;

  public ListItemRouteSearchEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout noResultTextView,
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
