/*
 * Holds the root LinearLayout and the matrixSignsContainer FrameLayout of the
 * view_matrixsigns_left_large layout. inflate builds the view tree, detached unless attachToParent
 * is set, and always ends in bind. bind looks the container up under the root and fails with a
 * NullPointerException naming the id when it is absent. getRoot returns the stored LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import rge.tech.usuarios.R;

/** View binding of layout view_matrixsigns_left_large: the root and the views its users read. */
public final class ViewMatrixsignsLeftLargeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout matrixSignsContainer;

  public ViewMatrixsignsLeftLargeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout matrixSignsContainer) {
    this.rootView = rootView;
    this.matrixSignsContainer = matrixSignsContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatrixsignsLeftLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMatrixsignsLeftLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only for layout parameters; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.view_matrixsigns_left_large, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent would fail here, so callers that attach must pass
      // a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up the views by id; throws NullPointerException naming the first one missing. */
  @NonNull
  public static ViewMatrixsignsLeftLargeBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.matrixSignsContainer;
    FrameLayout matrixSignsContainer = ViewBindings.findChildViewById(rootView, id);
    if (matrixSignsContainer == null) {
      throw missing(rootView, id);
    }
    // The root must be a LinearLayout, or this cast throws.
    return new ViewMatrixsignsLeftLargeBinding((LinearLayout) rootView, matrixSignsContainer);
  }

  private static NullPointerException missing(View rootView, int id) {
    // The message carries the resource name of the missing id rather than its number.
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
