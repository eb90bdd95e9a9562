/*
 * Holds direct references to the four views of a layout, a constraint-layout root, one button and
 * two image views, so callers can reach them without repeated id lookups. There is no inflate or
 * bind method, so the constructor is the only way to build it, and every view must be passed in
 * already found.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeImageView;

public final class ButtonImagesBinding implements ViewBinding {
  @NonNull
  public final NightmodeConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final NightmodeImageView leftImage;

  @NonNull
  public final NightmodeImageView rightImage;

  public ButtonImagesBinding(@NonNull final NightmodeConstraintLayout rootView,
      @NonNull final AppCompatButton actionButton, @NonNull final NightmodeImageView leftImage,
      @NonNull final NightmodeImageView rightImage) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
