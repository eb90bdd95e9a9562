/*
 * Covers an active route row under a constraint layout root: an arrow icon, the destination name,
 * and three ETA views for distance, duration and time. Callers build it from views they already
 * hold.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout list_item_link_contacts: the root and the views its users read. */
public final class ListItemRouteActiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView destinationName;

  @NonNull
  public final TextView etaDistance;

  /**
   * etaDuration and etaTime are typed as View while etaDistance is a TextView, so only the
   * distance text can be set without a cast.
   */
  @NonNull
  public final View etaDuration;

  @NonNull
  public final View etaTime;

  public ListItemRouteActiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIcon,
      @NonNull TextView destinationName,
      @NonNull TextView etaDistance,
      @NonNull View etaDuration,
      @NonNull View etaTime) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.destinationName = destinationName;
    this.etaDistance = etaDistance;
    this.etaDuration = etaDuration;
    this.etaTime = etaTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
