/*
 * Holds a confirm MultiButton, a cancel MultiButton, a title and a message text under a
 * constraint-layout root. The constructor stores the views, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

public final class TwoButtonLayoutBinding implements ViewBinding {
  @NonNull
  public final NightmodeConstraintLayout rootView;

  @NonNull
  public final MultiButton confirmButton;

  @NonNull
  public final MultiButton cancelButton;

  @NonNull
  public final NightmodeTextView titleText;

  @NonNull
  public final NightmodeTextView messageText;

  /**
   * Unlike the field order, the constructor takes the two buttons first and the root third. The
   * assignments then map each argument to the field of the same name.
   */
  public TwoButtonLayoutBinding(@NonNull final MultiButton confirmButton,
      @NonNull final MultiButton cancelButton, @NonNull final NightmodeConstraintLayout rootView,
      @NonNull final NightmodeTextView titleText, @NonNull final NightmodeTextView messageText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
