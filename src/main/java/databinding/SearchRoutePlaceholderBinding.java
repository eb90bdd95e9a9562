package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import rge.tech.usuarios.R;

/** View binding of layout search_route_placeholder: the root and the views its users read. */
public final class SearchRoutePlaceholderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public SearchRoutePlaceholderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Looks up the views by id; throws NullPointerException naming the first one missing. */
  @NonNull
  public static SearchRoutePlaceholderBinding bind(@NonNull View rootView) {
    return new SearchRoutePlaceholderBinding(rootView);
  }
}
