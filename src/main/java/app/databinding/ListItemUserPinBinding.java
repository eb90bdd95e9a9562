/*
 * Bundles a ConstraintLayout root with two child views of a user pin row, all fixed at
 * construction.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout list_item_link_contacts: the root and the views its users read. */
public final class ListItemUserPinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Both child fields are plain View, so a caller that needs a subtype's methods must cast.
   */
  @NonNull
  public final View checked;

  @NonNull
  public final View userPin;

  public ListItemUserPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull View checked,
      @NonNull View userPin) {
    this.rootView = rootView;
    this.checked = checked;
    this.userPin = userPin;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
