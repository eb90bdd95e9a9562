/*
 * Groups the small include's ConstraintLayout root with its eight children, among them title,
 * description, distance, a max-speed text, a progress bar, a rate button and an icon, so code that
 * fills it can reach each by field. Nothing here finds views; the constructor takes them
 * ready-made and stores them once, and getRoot exposes the root as a View.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import nl.talririx.views.SimpleProgressBar;

/** View binding of layout small_include: the root and the views its users read. */
public final class SmallIncludeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView distance;

  /**
   * divider is kept as a plain View, so only View methods such as visibility apply without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView maxSpeedTextView;

  @NonNull
  public final SimpleProgressBar progressBar;

  @NonNull
  public final TextView rateButton;

  @NonNull
  public final ImageView reportIcon;

  @NonNull
  public final TextView title;

  public SmallIncludeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description,
      @NonNull TextView distance,
      @NonNull View divider,
      @NonNull TextView maxSpeedTextView,
      @NonNull SimpleProgressBar progressBar,
      @NonNull TextView rateButton,
      @NonNull ImageView reportIcon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.distance = distance;
    this.divider = divider;
    this.maxSpeedTextView = maxSpeedTextView;
    this.progressBar = progressBar;
    this.rateButton = rateButton;
    this.reportIcon = reportIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
