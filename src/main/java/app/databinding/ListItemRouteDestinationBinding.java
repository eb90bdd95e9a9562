package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout list_item_route_destination: the root and the views its users read. The view holder reads
 * it as the route destination row (RouteDestinationBinding): the description and the remaining time.
 */
public final class ListItemRouteDestinationBinding extends RouteDestinationBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final View travelTime;

  public ListItemRouteDestinationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description,
      @NonNull View travelTime) {
    super(rootView, description, (TextView) travelTime);
    this.rootView = rootView;
    this.description = description;
    this.travelTime = travelTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
