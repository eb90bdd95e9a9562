/*
 * Holds one destination entry of a route search widget: an icon and a title under a root view, all
 * fixed when constructed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding: the root and the views its users read. */
public final class RouteSearchWidgetDestinationBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  /**
   * Stores references only, with no id lookup, so the caller must pass views from an already
   * inflated entry.
   */
  public RouteSearchWidgetDestinationBinding(@NonNull View rootView,
      @NonNull ImageView iconView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
