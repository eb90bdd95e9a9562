/*
 * Holds two MultiButtons under a ConstraintLayout root returned by getRoot. Both buttons share a
 * type, so argument order alone decides which becomes firstButton and which becomes secondButton.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.button.MultiButton;

public final class TwoButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MultiButton firstButton;

  @NonNull
  public final MultiButton secondButton;

  public TwoButtonBinding(@NonNull ConstraintLayout rootView, @NonNull MultiButton firstButton,
      @NonNull MultiButton secondButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
