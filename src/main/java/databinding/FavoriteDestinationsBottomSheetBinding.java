/*
 * Holds the favourites bottom sheet's root, close button, empty-state layout and list in final
 * fields set once by the constructor. getRoot returns the root as a View.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout favorite_destinations_bottom_sheet: the root and the views its users read. */
public final class FavoriteDestinationsBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * The empty state and the list are separate fields, so callers can show one and hide the other
   * as the list empties or fills.
   */
  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final RecyclerView favoriteDestinationsRecyclerView;

  public FavoriteDestinationsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton,
      @NonNull LinearLayout emptyState,
      @NonNull RecyclerView favoriteDestinationsRecyclerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.emptyState = emptyState;
    this.favoriteDestinationsRecyclerView = favoriteDestinationsRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
