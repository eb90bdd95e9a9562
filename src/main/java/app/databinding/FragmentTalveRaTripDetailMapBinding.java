/*
 * Inflates and binds a layout that holds a single MapLibre MapView inside a LinearLayout root.
 * inflate builds the view tree from the layout resource and passes its root to bind. bind finds
 * the map by id and builds the binding; the constructor only stores the two views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import org.maplibre.android.maps.MapView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import rge.tech.usuarios.R;

/** View binding of layout fragment_talve_ra_trip_detail_map: the root and the views its users read. */
public final class FragmentTalveRaTripDetailMapBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MapView mapView;

  public FragmentTalveRaTripDetailMapBinding(@NonNull LinearLayout rootView,
      @NonNull MapView mapView) {
    this.rootView = rootView;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTalveRaTripDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTalveRaTripDetailMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, because inflate would otherwise return
    // the parent and bind needs the inflated root. The parent still supplies LayoutParams, and the
    // view is attached by hand below.
    View root = inflater.inflate(R.layout.fragment_talve_ra_trip_detail_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up the views by id; throws NullPointerException naming the first one missing. */
  @NonNull
  public static FragmentTalveRaTripDetailMapBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.mapView;
    MapView mapView = ViewBindings.findChildViewById(rootView, id);
    if (mapView == null) {
      throw missing(rootView, id);
    }
    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new FragmentTalveRaTripDetailMapBinding((LinearLayout) rootView, mapView);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
