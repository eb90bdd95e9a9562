/*
 * Holds a two-choice rating control with a yes side and a no side. Each side is made of a
 * ConstraintLayout button, a background view and an FMXLikeButton animation. The six views and the
 * root are fixed at construction.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import nl.talririx.fmx.views.FMXLikeButton;

/** View binding: the root and the views its users read. */
public final class RatingViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * The fields form mirrored no and yes triples: animation, background, button.
   */
  @NonNull
  public final FMXLikeButton noAnimation;

  @NonNull
  public final View noBackground;

  @NonNull
  public final ConstraintLayout noButton;

  @NonNull
  public final FMXLikeButton yesAnimation;

  @NonNull
  public final View yesBackground;

  @NonNull
  public final ConstraintLayout yesButton;

  /**
   * Takes all the no views before the yes views. Swapping a no argument with its yes counterpart
   * compiles, since both have the same type.
   */
  public RatingViewBinding(@NonNull View rootView,
      @NonNull FMXLikeButton noAnimation,
      @NonNull View noBackground,
      @NonNull ConstraintLayout noButton,
      @NonNull FMXLikeButton yesAnimation,
      @NonNull View yesBackground,
      @NonNull ConstraintLayout yesButton) {
    this.rootView = rootView;
    this.noAnimation = noAnimation;
    this.noBackground = noBackground;
    this.noButton = noButton;
    this.yesAnimation = yesAnimation;
    this.yesBackground = yesBackground;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
