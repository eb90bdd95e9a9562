/*
 * Holds the views of an active route panel: distance, duration, ETA and end address texts, plus
 * two FrameLayout containers. All are handed to the constructor and kept as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding: the root and the views its users read. */
public final class RouteActiveBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * chevronView and overlayView are FrameLayouts, so callers can add child views into them.
   */
  @NonNull
  public final FrameLayout chevronView;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView endAddressText;

  @NonNull
  public final TextView etaText;

  @NonNull
  public final FrameLayout overlayView;

  /**
   * Takes four TextView arguments in a row. Swapping two of them compiles and shows text in the
   * wrong place.
   */
  public RouteActiveBinding(@NonNull View rootView,
      @NonNull FrameLayout chevronView,
      @NonNull TextView distanceText,
      @NonNull TextView durationText,
      @NonNull TextView endAddressText,
      @NonNull TextView etaText,
      @NonNull FrameLayout overlayView) {
    this.rootView = rootView;
    this.chevronView = chevronView;
    this.distanceText = distanceText;
    this.durationText = durationText;
    this.endAddressText = endAddressText;
    this.etaText = etaText;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
