/*
 * Inflates or binds the map_fragment layout and exposes its map container, a ComposeView overlay
 * and a zoom-level view. inflate inflates without attaching, adds the root to the parent when
 * asked, then calls bind. bind looks up the three children by id in a fixed order and builds the
 * binding only when all three are found; otherwise it throws.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import rge.tech.usuarios.R;

/** View binding of layout map_fragment: the root and the views its users read. */
public final class MapFragmentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final ComposeView composeOverlay;

  @NonNull
  public final View zoomLevel;

  public MapFragmentBinding(@NonNull View rootView,
      @NonNull FrameLayout mapContainer,
      @NonNull ComposeView composeOverlay,
      @NonNull View zoomLevel) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.composeOverlay = composeOverlay;
    this.zoomLevel = zoomLevel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached below and not by the inflater, so a non-null parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.map_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up the views by id; throws NullPointerException naming the first one missing. */
  @NonNull
  public static MapFragmentBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a lookup fails it still holds that view's id and
    // the message names the first missing child. For example, if mapContainer is found but
    // composeOverlay is not, id equals R.id.composeOverlay at the throw and zoomLevel is never
    // searched.
    int id = R.id.mapContainer;
    FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
    if (mapContainer != null) {
      id = R.id.composeOverlay;
      ComposeView composeOverlay = ViewBindings.findChildViewById(rootView, id);
      if (composeOverlay != null) {
        id = R.id.zoomLevel;
        View zoomLevel = ViewBindings.findChildViewById(rootView, id);
        if (zoomLevel != null) {
          return new MapFragmentBinding(rootView, mapContainer, composeOverlay, zoomLevel);
        }
      }
    }
    // getResourceName turns the numeric id into its resource name for the message; it throws
    // Resources.NotFoundException if the id has no name.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
