/*
 * Holds a constraint-layout root with two speed text views and a sign image; the constructor
 * stores them and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nl.talririx.views.MaxSpeedTextView;

public final class MaxSpeedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaxSpeedTextView minSpeedText;

  @NonNull
  public final MaxSpeedTextView maxSpeedText;

  @NonNull
  public final ImageView signImage;

  /**
   * minSpeedText and maxSpeedText share a type, so the compiler does not check their order in the
   * call.
   */
  public MaxSpeedBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaxSpeedTextView minSpeedText,
      @NonNull final MaxSpeedTextView maxSpeedText,
      @NonNull final ImageView signImage) {
    this.rootView = rootView;
    this.minSpeedText = minSpeedText;
    this.maxSpeedText = maxSpeedText;
    this.signImage = signImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
