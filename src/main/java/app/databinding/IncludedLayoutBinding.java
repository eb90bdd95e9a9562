package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import rge.tech.usuarios.R;

/** View binding of layout included_layout: the root and the views its users read. */
public final class IncludedLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView displayImageView;

  /** The FM two unit's picture that the display sits on. */
  @NonNull
  public final ImageView fmTwoImage;

  /** The display image under the name the pairing-connected screen gives it (it shows a smiley there). */
  @NonNull
  public final ImageView smileyImage;

  public IncludedLayoutBinding(@NonNull View rootView, @NonNull ImageView displayImageView,
      @NonNull ImageView fmTwoImage) {
    this.rootView = rootView;
    this.displayImageView = displayImageView;
    this.fmTwoImage = fmTwoImage;
    this.smileyImage = displayImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Looks up the views by id; throws NullPointerException naming the first one missing. */
  @NonNull
  public static IncludedLayoutBinding bind(@NonNull View rootView) {
    ImageView displayImageView = ViewBindings.findChildViewById(rootView, R.id.displayImageView);
    if (displayImageView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.displayImageView));
    }
    ImageView fmTwoImage = ViewBindings.findChildViewById(rootView, R.id.fmTwoImage);
    if (fmTwoImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fmTwoImage));
    }
    return new IncludedLayoutBinding(rootView, displayImageView, fmTwoImage);
  }
}
