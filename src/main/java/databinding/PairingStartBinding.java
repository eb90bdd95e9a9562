/*
 * Holds the views of the pairing start screen: a close touch area, an image view, an included
 * display layout held as its own binding, a view typed only as View, and a pair button.
 * fmTwoDisplayInclude is an IncludedLayoutBinding, so its children are reached through that object
 * rather than through this one. The constructor stores the six arguments as given.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.databinding.IncludedLayoutBinding;

/** View binding of layout fragment_talririx_device_pairing_start: the root and the views its users read. */
public final class PairingStartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View closeClickArea;

  @NonNull
  public final ImageView fmOneImageView;

  @NonNull
  public final IncludedLayoutBinding fmTwoDisplayInclude;

  @NonNull
  public final View imageConstrained;

  @NonNull
  public final AppCompatButton pairButton;

  public PairingStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull View closeClickArea,
      @NonNull ImageView fmOneImageView,
      @NonNull IncludedLayoutBinding fmTwoDisplayInclude,
      @NonNull View imageConstrained,
      @NonNull AppCompatButton pairButton) {
    this.rootView = rootView;
    this.closeClickArea = closeClickArea;
    this.fmOneImageView = fmOneImageView;
    this.fmTwoDisplayInclude = fmTwoDisplayInclude;
    this.imageConstrained = imageConstrained;
    this.pairButton = pairButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
