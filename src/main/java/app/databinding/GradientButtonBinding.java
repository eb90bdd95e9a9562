/*
 * Keeps the views of a rounded card: a rounded root view, a gradient button, an outline
 * MultiButton, and title and body texts. The only way to build it is the constructor, which stores
 * the views unchanged, and getRoot returns the rounded root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.views.BlueGradientButton;
import nl.talririx.views.nightmode.NightmodeRoundedView;

public final class GradientButtonBinding implements ViewBinding {
  @NonNull
  public final NightmodeRoundedView rootView;

  /**
   * The gradient button and the outline button have different types, so the compiler rejects a
   * call that swaps them.
   */
  @NonNull
  public final BlueGradientButton gradientButton;

  @NonNull
  public final MultiButton outlineButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  public GradientButtonBinding(@NonNull final NightmodeRoundedView rootView,
      @NonNull final BlueGradientButton gradientButton, @NonNull final MultiButton outlineButton,
      @NonNull final TextView titleText, @NonNull final TextView bodyText) {
    this.rootView = rootView;
    this.gradientButton = gradientButton;
    this.outlineButton = outlineButton;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
