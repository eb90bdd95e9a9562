package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/** View binding: the root and the views its users read. */
public final class MapFragmentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ComposeView composeOverlay;

  @NonNull
  public final View zoomLevel;

  public MapFragmentBinding(@NonNull View rootView,
      @NonNull ComposeView composeOverlay,
      @NonNull View zoomLevel) {
    this.rootView = rootView;
    this.composeOverlay = composeOverlay;
    this.zoomLevel = zoomLevel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
