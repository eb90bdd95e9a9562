package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout large_include: the root and the views its users read. */
public final class LargeIncludeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView maxSpeedTextView;

  @NonNull
  public final ImageView redLightIcon;

  @NonNull
  public final ImageView reportIcon;

  @NonNull
  public final TextView title;

  /**
   * The parts the signal's collapse animation moves, named by their role there: the whole signal
   * (container, its height shrinks), the report icon (primary), the title (secondary), the maximum
   * speed (extra), the red-light icon (optional) and the distance (fading).
   */
  @NonNull
  public final View container;

  @NonNull
  public final View primaryView;

  @NonNull
  public final View secondaryView;

  @NonNull
  public final View extraView;

  @NonNull
  public final View optionalView;

  @NonNull
  public final View fadingView;

  /** The view the collapse fades out, under the name the signal's reset reads (= fadingView). */
  @NonNull
  public final View cancelAlert;

  public LargeIncludeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView,
      @NonNull TextView distance,
      @NonNull TextView maxSpeedTextView,
      @NonNull ImageView redLightIcon,
      @NonNull ImageView reportIcon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.distance = distance;
    this.maxSpeedTextView = maxSpeedTextView;
    this.redLightIcon = redLightIcon;
    this.reportIcon = reportIcon;
    this.title = title;
    this.container = rootView;
    this.primaryView = reportIcon;
    this.secondaryView = title;
    this.extraView = maxSpeedTextView;
    this.optionalView = redLightIcon;
    this.fadingView = distance;
    this.cancelAlert = fadingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
