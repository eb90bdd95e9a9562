/*
 * Holds a root view with a background image and a gradient button, stored as the caller gives
 * them, and returns the root from getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import nl.talririx.views.BlueGradientButton;

/** View binding: the root and the views its users read. */
public final class DorneDorViewBinding implements ViewBinding {
  /**
   * The root is typed as a plain View, so its layout class is not fixed here.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final BlueGradientButton checkBenefitButton;

  public DorneDorViewBinding(@NonNull View rootView,
      @NonNull ImageView backgroundImage,
      @NonNull BlueGradientButton checkBenefitButton) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.checkBenefitButton = checkBenefitButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
