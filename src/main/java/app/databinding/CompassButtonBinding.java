/*
 * Holds the compass button's views: the constraint-layout root, the compass icon and one TextView
 * per cardinal direction. All are kept in final fields set once by the constructor, and getRoot
 * returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout view_fmx_compass: the root and the views its users read. */
public final class CompassButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView compassIcon;

  /**
   * The four direction labels are separate TextViews, so each can be changed on its own.
   */
  @NonNull
  public final TextView east;

  @NonNull
  public final TextView north;

  @NonNull
  public final TextView south;

  @NonNull
  public final TextView west;

  public CompassButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView compassIcon,
      @NonNull TextView east,
      @NonNull TextView north,
      @NonNull TextView south,
      @NonNull TextView west) {
    this.rootView = rootView;
    this.compassIcon = compassIcon;
    this.east = east;
    this.north = north;
    this.south = south;
    this.west = west;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
