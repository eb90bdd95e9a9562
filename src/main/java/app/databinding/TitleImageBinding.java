/*
 * Holds a title TextView, an ImageView and a subtitle TextView under a ConstraintLayout root that
 * getRoot returns.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TitleImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * titleText and subtitleText share a type and sit on either side of imageView; swapping them
   * compiles but fills the wrong fields.
   */
  public TitleImageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView imageView, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
