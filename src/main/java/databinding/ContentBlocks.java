/*
 * Bundles the pairing-activate screen's views into fourteen final fields, the root included, which
 * the constructor sets once and never changes. getRoot returns the root typed as ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import nl.talririx.views.LoaderButton;

/** View binding of layout fragment_talririx_device_pairing_activate: the root and the views its fragment reads. */
public final class ContentBlocks implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final View backClickArea;
  /**
   * Held as the LoaderButton subclass, so its own methods are reachable without a cast.
   */
  @NonNull
  public final LoaderButton bluetoothButton;
  @NonNull
  public final ImageView bluetoothImageView;
  @NonNull
  public final TextView bluetoothText;
  @NonNull
  public final TextView connectionProblemText;
  /**
   * The guide fields, fmOneGuideline, fmOneGuidelineBottom and guideline, are typed as plain View,
   * so only View methods reach them.
   */
  @NonNull
  public final View fmOneGuideline;
  @NonNull
  public final View fmOneGuidelineBottom;
  @NonNull
  public final ImageView fmOneImageView;
  @NonNull
  public final ImageView fmTwoImageView;
  /**
   * The two glow images are separate fields, so each can be shown or changed without touching the
   * other.
   */
  @NonNull
  public final ImageView glow;
  @NonNull
  public final ImageView glowFmOne;
  @NonNull
  public final View guideline;
  @NonNull
  public final TextView pairingActivateTextView;

  /**
   * The parameters follow the field order. The constructor stores each one unchecked, so swapping
   * two arguments of the same type would swap their views with no error.
   */
  public ContentBlocks(@NonNull ConstraintLayout rootView, @NonNull View backClickArea,
      @NonNull LoaderButton bluetoothButton, @NonNull ImageView bluetoothImageView,
      @NonNull TextView bluetoothText, @NonNull TextView connectionProblemText,
      @NonNull View fmOneGuideline, @NonNull View fmOneGuidelineBottom,
      @NonNull ImageView fmOneImageView, @NonNull ImageView fmTwoImageView, @NonNull ImageView glow,
      @NonNull ImageView glowFmOne, @NonNull View guideline, @NonNull TextView pairingActivateTextView) {
    this.rootView = rootView;
    this.backClickArea = backClickArea;
    this.bluetoothButton = bluetoothButton;
    this.bluetoothImageView = bluetoothImageView;
    this.bluetoothText = bluetoothText;
    this.connectionProblemText = connectionProblemText;
    this.fmOneGuideline = fmOneGuideline;
    this.fmOneGuidelineBottom = fmOneGuidelineBottom;
    this.fmOneImageView = fmOneImageView;
    this.fmTwoImageView = fmTwoImageView;
    this.glow = glow;
    this.glowFmOne = glowFmOne;
    this.guideline = guideline;
    this.pairingActivateTextView = pairingActivateTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the interface's View return to ConstraintLayout, so callers can use the root as a
    // ConstraintLayout directly.
    return rootView;
  }
}
