/*
 * Holds the popup's root ConstraintLayout and its three LinearLayout buttons (favourite, home,
 * work) as final fields set once by the constructor, and getRoot returns that root. The
 * constructor is the only way to build one, so the caller finds each view in the layout and passes
 * it in.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding: the root and the views its users read. */
public final class ViewPopupFavoriteDestinationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout favoriteButton;

  @NonNull
  public final LinearLayout homeButton;

  @NonNull
  public final LinearLayout workButton;

  public ViewPopupFavoriteDestinationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout favoriteButton,
      @NonNull LinearLayout homeButton,
      @NonNull LinearLayout workButton) {
    this.rootView = rootView;
    this.favoriteButton = favoriteButton;
    this.homeButton = homeButton;
    this.workButton = workButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
