/*
 * Holds a layout root and two FrameLayout containers, one for a location bar and one for a traffic
 * bar, which callers fill with their own content. The constructor only stores the three views, and
 * getRoot returns the root as given.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding: the root and the views its users read. */
public final class MainHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout locationBar;

  @NonNull
  public final FrameLayout trafficBar;

  public MainHeaderBinding(@NonNull View rootView,
      @NonNull FrameLayout locationBar,
      @NonNull FrameLayout trafficBar) {
    this.rootView = rootView;
    this.locationBar = locationBar;
    this.trafficBar = trafficBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
