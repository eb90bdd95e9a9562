/*
 * Holds a constraint-layout root with a title, an icon image and a description text, all
 * night-mode views. The constructor takes the four views in that order and stores them; nothing is
 * inflated or looked up here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.nightmode.NightmodeImageView;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

public final class ImageTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NightmodeTextView titleText;

  @NonNull
  public final NightmodeImageView iconImage;

  @NonNull
  public final NightmodeTextView descriptionText;

  /**
   * The title and the description share a type, so passing them in the wrong order compiles but
   * puts each text in the other's view.
   */
  public ImageTextBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final NightmodeTextView titleText,
      @NonNull final NightmodeImageView iconImage,
      @NonNull final NightmodeTextView descriptionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
