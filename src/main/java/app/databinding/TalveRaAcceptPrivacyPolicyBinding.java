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
  public final View checkboxHint;

  @NonNull
  public final Button acceptButton;

  public TalveRaAcceptPrivacyPolicyBinding(@NonNull View rootView,
      @NonNull NightmodeCheckBox acceptCheckBox,
      @NonNull TextView acceptFirstText,
      @NonNull MultiButton continueButton,
      @NonNull NightmodeTextView talveRaAcceptTermsDescription,
      @NonNull View checkboxHint,
      @NonNull Button acceptButton) {
    this.rootView = rootView;
    this.acceptCheckBox = acceptCheckBox;
    this.acceptFirstText = acceptFirstText;
    this.continueButton = continueButton;
    this.talveRaAcceptTermsDescription = talveRaAcceptTermsDescription;
    this.checkboxHint = checkboxHint;
    this.acceptButton = acceptButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
