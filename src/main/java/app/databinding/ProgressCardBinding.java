/*
 * Holds a progress card's views under a ConstraintLayout root: title, label and value
 * NightmodeTextViews, an image and a NightmodeRoundedProgressbar.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.nightmode.NightmodeImageView;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.nightmode.NightmodeRoundedProgressbar;

public final class ProgressCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NightmodeTextView titleText;

  @NonNull
  public final NightmodeImageView imageView;

  @NonNull
  public final NightmodeRoundedProgressbar progressBar;

  @NonNull
  public final NightmodeTextView labelText;

  @NonNull
  public final NightmodeTextView valueText;

  /**
   * The three NightmodeTextView parameters come in the order titleText, labelText, valueText, with
   * the image and progress bar after the title. Since they share a type, only position decides
   * which field each one fills.
   */
  public ProgressCardBinding(@NonNull ConstraintLayout rootView, @NonNull NightmodeTextView titleText,
      @NonNull NightmodeImageView imageView, @NonNull NightmodeRoundedProgressbar progressBar,
      @NonNull NightmodeTextView labelText, @NonNull NightmodeTextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
