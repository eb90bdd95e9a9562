/*
 * Keeps the views of a card under a ConstraintLayout root: a divider, title, subtitle and footer
 * texts, leading and trailing images, and one MultiButton action. All references are final and set
 * once in the constructor; getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.button.MultiButton;

public final class MultiButtonCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MultiButton actionButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView leadingImage;

  @NonNull
  public final ImageView trailingImage;

  @NonNull
  public final TextView footerText;

  /**
   * The three TextView parameters share a type, as do the two ImageView parameters, so a swapped
   * argument compiles. The order is divider, title, button, subtitle, leading, trailing, footer.
   */
  public MultiButtonCardBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView titleText, @NonNull MultiButton actionButton,
      @NonNull TextView subtitleText, @NonNull ImageView leadingImage,
      @NonNull ImageView trailingImage, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.divider = divider;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.leadingImage = leadingImage;
    this.trailingImage = trailingImage;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
