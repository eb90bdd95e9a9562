package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding: the root and the views its users read. */
public final class ListItemTripBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout destinationTextView;

  @NonNull
  public final FrameLayout iconImageView;

  @NonNull
  public final FrameLayout startingPointTextView;

  @NonNull
  public final View root;

  @NonNull
  public final FrameLayout tripDistanceTextView;

  @NonNull
  public final FrameLayout tripLabelContainer;

  @NonNull
  public final FrameLayout tripTimeTextView;

  public ListItemTripBinding(@NonNull View rootView,
      @NonNull FrameLayout destinationTextView,
      @NonNull FrameLayout iconImageView,
      @NonNull FrameLayout startingPointTextView,
      @NonNull View root,
      @NonNull FrameLayout tripDistanceTextView,
      @NonNull FrameLayout tripLabelContainer,
      @NonNull FrameLayout tripTimeTextView) {
    this.rootView = rootView;
    this.destinationTextView = destinationTextView;
    this.iconImageView = iconImageView;
    this.startingPointTextView = startingPointTextView;
    this.root = root;
    this.tripDistanceTextView = tripDistanceTextView;
    this.tripLabelContainer = tripLabelContainer;
    this.tripTimeTextView = tripTimeTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
