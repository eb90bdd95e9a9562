/*
 * Keeps the views of a device pairing review screen under a ConstraintLayout root, each set once
 * by the constructor. Texts, images, a guideline and the next button are direct fields. The
 * included display is reached through its own binding object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fragment_talririx_device_pairing_review: the root and the views its users read. */
public final class PairingReviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A plain View, so click listeners and other View calls work on it without a cast.
   */
  @NonNull
  public final View closeClickArea;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView exampleText;

  @NonNull
  public final ImageView fmOneImageView;

  /**
   * A nested binding, not a View. Its views are read through its own fields, and its top view
   * through its getRoot.
   */
  @NonNull
  public final IncludedLayoutBinding fmTwoDisplayInclude;

  @NonNull
  public final ImageView glow;

  /**
   * Typed as a plain View, so readers get only View methods.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final TextView smileyTextView;

  @NonNull
  public final TextView thankyouTextView;

  @NonNull
  public final TextView validateText;

  /**
   * Assigns each of the twelve arguments to the field of the same name, with no lookup. The caller
   * must already hold every view, including the included binding.
   */
  public PairingReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View closeClickArea,
      @NonNull TextView descriptionText,
      @NonNull TextView exampleText,
      @NonNull ImageView fmOneImageView,
      @NonNull IncludedLayoutBinding fmTwoDisplayInclude,
      @NonNull ImageView glow,
      @NonNull View guideline,
      @NonNull AppCompatButton nextButton,
      @NonNull TextView smileyTextView,
      @NonNull TextView thankyouTextView,
      @NonNull TextView validateText) {
    this.rootView = rootView;
    this.closeClickArea = closeClickArea;
    this.descriptionText = descriptionText;
    this.exampleText = exampleText;
    this.fmOneImageView = fmOneImageView;
    this.fmTwoDisplayInclude = fmTwoDisplayInclude;
    this.glow = glow;
    this.guideline = guideline;
    this.nextButton = nextButton;
    this.smileyTextView = smileyTextView;
    this.thankyouTextView = thankyouTextView;
    this.validateText = validateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
