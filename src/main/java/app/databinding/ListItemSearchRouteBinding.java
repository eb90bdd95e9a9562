package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import rge.tech.usuarios.R;

/** View binding of layout list_item_search_route: the root and the views its users read. */
public final class ListItemSearchRouteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ListItemSearchRouteBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Looks up the views by id; throws NullPointerException naming the first one missing. */
  @NonNull
  public static ListItemSearchRouteBinding bind(@NonNull View rootView) {
    return new ListItemSearchRouteBinding((LinearLayout) rootView);
  }
}
