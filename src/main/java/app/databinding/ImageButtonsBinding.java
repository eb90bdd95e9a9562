package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

/**
 * Holds typed references for a layout with an image, two texts and two buttons under a
 * NightmodeConstraintLayout root.
 */
public final class ImageButtonsBinding implements ViewBinding {
  @NonNull
  public final NightmodeConstraintLayout rootView;

  @NonNull
  public final MultiButton firstButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MultiButton secondButton;

  @NonNull
  public final NightmodeTextView textFirst;

  @NonNull
  public final NightmodeTextView textSecond;

  /**
   * firstButton and secondButton, and textFirst and textSecond, share types. Swapping either pair
   * compiles but binds the wrong view.
   */
  public ImageButtonsBinding(@NonNull NightmodeConstraintLayout rootView,
      @NonNull MultiButton firstButton, @NonNull MultiButton secondButton, @NonNull
      ImageView imageView, @NonNull NightmodeTextView textFirst, @NonNull
      NightmodeTextView textSecond) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.imageView = imageView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
