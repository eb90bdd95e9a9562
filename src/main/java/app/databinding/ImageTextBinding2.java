/*
 * Holds a NightmodeImageView and a NightmodeTextView under a ConstraintLayout root.
 * MapOverlayBinding2 keeps one of these as includedLayout to reach the included layout's views,
 * and getRoot returns that layout's root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.nightmode.NightmodeImageView;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

public final class ImageTextBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NightmodeImageView imageView;

  @NonNull
  public final NightmodeTextView textView;

  public ImageTextBinding2(@NonNull ConstraintLayout rootView, @NonNull NightmodeImageView imageView,
      @NonNull NightmodeTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
