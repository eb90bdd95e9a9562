/*
 * Holds the privacy-policy acceptance screen's root and its controls: an accept check box with its
 * texts and hint, and two action buttons, a MultiButton and a plain Button. The binding stores
 * what the constructor is given and does no lookup, so the caller must already have found each
 * view; getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.nightmode.NightmodeCheckBox;

/** View binding: the root and the views its users read. */
public final class TalveRaAcceptPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final NightmodeCheckBox acceptCheckBox;

  @NonNull
  public final TextView acceptFirstText;

  @NonNull
  public final MultiButton continueButton;

  @NonNull
  public final NightmodeTextView talveRaAcceptTermsDescription;

  @NonNull
  public final Button acceptButton;

  /**
   * checkboxHint is typed only as View, so callers can change things such as visibility but
   * nothing specific to its real class without a cast.
   */
  @NonNull
  public final View checkboxHint;

  public TalveRaAcceptPrivacyPolicyBinding(@NonNull View rootView,
      @NonNull NightmodeCheckBox acceptCheckBox,
      @NonNull TextView acceptFirstText,
      @NonNull MultiButton continueButton,
      @NonNull NightmodeTextView talveRaAcceptTermsDescription,
      @NonNull Button acceptButton,
      @NonNull View checkboxHint) {
    this.rootView = rootView;
    this.acceptCheckBox = acceptCheckBox;
    this.acceptFirstText = acceptFirstText;
    this.continueButton = continueButton;
    this.talveRaAcceptTermsDescription = talveRaAcceptTermsDescription;
    this.acceptButton = acceptButton;
    this.checkboxHint = checkboxHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
