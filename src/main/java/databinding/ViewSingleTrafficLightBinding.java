/*
 * Holds the traffic-light view's root RelativeLayout, its circular progress indicator and its
 * image as final fields filled by the constructor. The constructor is the only way to build one,
 * so the caller finds each view and hands it in. getRoot returns that same RelativeLayout for
 * callers that add or show the whole view.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/** View binding of layout view_single_traffic_light: the root and the views its users read. */
public final class ViewSingleTrafficLightBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final AppCompatImageView trafficLightImage;

  public ViewSingleTrafficLightBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressIndicator progressBar,
      @NonNull AppCompatImageView trafficLightImage) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.trafficLightImage = trafficLightImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
