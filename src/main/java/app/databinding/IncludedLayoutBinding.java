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

  public IncludedLayoutBinding(@NonNull View rootView, @NonNull ImageView displayImageView) {
    this.rootView = rootView;
    this.displayImageView = displayImageView;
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
    return new IncludedLayoutBinding(rootView, displayImageView);
  }
}
