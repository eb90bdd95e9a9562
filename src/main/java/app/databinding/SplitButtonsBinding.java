/*
 * Holds the views of a two-sided button layout under a constraint-layout root: an overlay view,
 * two MultiButtons, and an icon and a text for each side. The constructor stores each view in its
 * field and getRoot returns the root. Nothing here finds or creates the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.fmcore.views.nightmode.NightmodeView;

public final class SplitButtonsBinding implements ViewBinding {
  @NonNull
  public final NightmodeConstraintLayout rootView;

  @NonNull
  public final NightmodeView overlayView;

  @NonNull
  public final MultiButton firstButton;

  @NonNull
  public final MultiButton secondButton;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final NightmodeTextView firstText;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final NightmodeTextView secondText;

  /**
   * Arguments come in this order: the overlay, the two buttons, then the icon and text for the
   * first side, then the icon and text for the second. Each same-typed pair also compiles in the
   * wrong order.
   */
  public SplitButtonsBinding(@NonNull final NightmodeConstraintLayout rootView,
      @NonNull final NightmodeView overlayView,
      @NonNull final MultiButton firstButton, @NonNull final MultiButton secondButton,
      @NonNull final ImageView firstIcon, @NonNull final NightmodeTextView firstText,
      @NonNull final ImageView secondIcon, @NonNull final NightmodeTextView secondText) {
    this.rootView = rootView;
    this.overlayView = overlayView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstIcon = firstIcon;
    this.firstText = firstText;
    this.secondIcon = secondIcon;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
