package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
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

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout extraView;

  @NonNull
  public final FrameLayout fadingView;

  @NonNull
  public final FrameLayout optionalView;

  @NonNull
  public final FrameLayout primaryView;

  @NonNull
  public final FrameLayout secondaryView;

  public LargeIncludeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView,
      @NonNull TextView distance,
      @NonNull TextView maxSpeedTextView,
      @NonNull ImageView redLightIcon,
      @NonNull ImageView reportIcon,
      @NonNull TextView title,
      @NonNull FrameLayout container,
      @NonNull FrameLayout extraView,
      @NonNull FrameLayout fadingView,
      @NonNull FrameLayout optionalView,
      @NonNull FrameLayout primaryView,
      @NonNull FrameLayout secondaryView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.distance = distance;
    this.maxSpeedTextView = maxSpeedTextView;
    this.redLightIcon = redLightIcon;
    this.reportIcon = reportIcon;
    this.title = title;
    this.container = container;
    this.extraView = extraView;
    this.fadingView = fadingView;
    this.optionalView = optionalView;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
