package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import rge.tech.usuarios.R;

/** View binding of layout view_location: the root and the views its users read. Its user inflates the layout into
 * itself (View.inflate with itself as the root), so the root bound is that parent. */
public final class ViewLocationBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout roadView;

  public ViewLocationBinding(@NonNull View rootView,
      @NonNull FrameLayout roadView) {
    this.rootView = rootView;
    this.roadView = roadView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Looks up the views by id; throws NullPointerException naming the first one missing. */
  @NonNull
  public static ViewLocationBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.roadView;
    FrameLayout roadView = ViewBindings.findChildViewById(rootView, id);
    if (roadView == null) {
      throw missing(rootView, id);
    }
    return new ViewLocationBinding(rootView, roadView);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
