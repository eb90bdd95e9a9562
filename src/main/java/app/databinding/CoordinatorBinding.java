/*
 * Keeps typed references to a screen rooted at a CoordinatorLayout, along with two more
 * CoordinatorLayouts, three ConstraintLayouts, four MultiButtons, a progress bar, a rounded view
 * and a title. Nothing here connects them: the constructor stores them and getRoot returns the
 * outermost coordinator, so all behavior belongs to the code that receives this object.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.views.nightmode.NightmodeRoundedView;

public final class CoordinatorBinding implements ViewBinding {
  /**
   * The outermost layout; rootView, coordinatorSecond and coordinatorThird share one type, so only
   * the field name tells them apart.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MultiButton button;

  @NonNull
  public final MultiButton buttonFourth;

  @NonNull
  public final MultiButton buttonSecond;

  @NonNull
  public final MultiButton buttonThird;

  @NonNull
  public final ConstraintLayout constraintFirst;

  @NonNull
  public final ConstraintLayout constraintSecond;

  @NonNull
  public final ConstraintLayout constraintThird;

  @NonNull
  public final CoordinatorLayout coordinatorSecond;

  @NonNull
  public final CoordinatorLayout coordinatorThird;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NightmodeRoundedView roundedView;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments come in an interleaved order unlike the field order, for example button before
   * constraintFirst and buttonSecond after constraintSecond, so each must be matched by name,
   * since same-typed swaps compile.
   */
  public CoordinatorBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView titleText,
      @NonNull CoordinatorLayout coordinatorSecond, @NonNull NightmodeRoundedView roundedView,
      @NonNull MultiButton button, @NonNull ConstraintLayout constraintFirst,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout constraintSecond,
      @NonNull MultiButton buttonSecond, @NonNull CoordinatorLayout coordinatorThird,
      @NonNull ConstraintLayout constraintThird, @NonNull MultiButton buttonThird,
      @NonNull MultiButton buttonFourth) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.coordinatorSecond = coordinatorSecond;
    this.roundedView = roundedView;
    this.button = button;
    this.constraintFirst = constraintFirst;
    this.progressBar = progressBar;
    this.constraintSecond = constraintSecond;
    this.buttonSecond = buttonSecond;
    this.coordinatorThird = coordinatorThird;
    this.constraintThird = constraintThird;
    this.buttonThird = buttonThird;
    this.buttonFourth = buttonFourth;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
