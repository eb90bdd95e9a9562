/*
 * Covers a list row holding an app icon image and a view named checked, under a constraint layout
 * root. Callers construct it directly, since there is no bind method, and getRoot returns the
 * layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout list_item_link_contacts: the root and the views its users read. */
public final class ListItemAppIconBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final View checked;

  public ListItemAppIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appIcon,
      @NonNull View checked) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.checked = checked;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
