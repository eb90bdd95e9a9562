/*
 * Holds three ImageViews interleaved with two MultiButtons under a ConstraintLayout root, in the
 * constructor order image, button, image, button, image. The constructor only stores the
 * references, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.button.MultiButton;

public final class ImageButtonPairBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final MultiButton firstButton;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final MultiButton secondButton;

  @NonNull
  public final ImageView thirdImage;

  /**
   * The three images share one type, so swapping two image arguments compiles while wiring the
   * wrong view.
   */
  public ImageButtonPairBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImage, @NonNull MultiButton firstButton,
      @NonNull ImageView secondImage, @NonNull MultiButton secondButton,
      @NonNull ImageView thirdImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.firstButton = firstButton;
    this.secondImage = secondImage;
    this.secondButton = secondButton;
    this.thirdImage = thirdImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
