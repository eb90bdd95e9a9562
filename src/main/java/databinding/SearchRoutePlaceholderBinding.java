package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import rge.tech.usuarios.R;

/** View binding of layout search_route_placeholder: the root and the views its users read. */
public final class SearchRoutePlaceholderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView actionButton;

  public SearchRoutePlaceholderBinding(@NonNull View rootView, @NonNull ImageView actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Looks up the views by id; throws NullPointerException naming the first one missing. */
  @NonNull
  public static SearchRoutePlaceholderBinding bind(@NonNull View rootView) {
    ImageView actionButton = ViewBindings.findChildViewById(rootView, R.id.actionButton);
    if (actionButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.actionButton));
    }
    return new SearchRoutePlaceholderBinding(rootView, actionButton);
  }
}
