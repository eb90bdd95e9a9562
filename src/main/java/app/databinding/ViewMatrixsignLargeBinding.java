/*
 * Has the same shape as the smaller sign binding but for the large sign layout: one icon under a
 * LinearLayout root. inflate builds the tree and passes its root to bind, which finds the icon by
 * id and wraps root and icon together; the constructor can also take views found elsewhere.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import rge.tech.usuarios.R;

/** View binding of layout view_matrixsign_large: the root and the views its users read. */
public final class ViewMatrixsignLargeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView matrixSignIcon;

  public ViewMatrixsignLargeBinding(@NonNull LinearLayout rootView, @NonNull ImageView matrixSignIcon) {
    this.rootView = rootView;
    this.matrixSignIcon = matrixSignIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatrixsignLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach false, so the returned root has no parent and no params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMatrixsignLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets it supply layout params even when not attaching; attaching is done
    // by addView below only when requested.
    View root = inflater.inflate(R.layout.view_matrixsign_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up the views by id; throws NullPointerException naming the first one missing. */
  @NonNull
  public static ViewMatrixsignLargeBinding bind(@NonNull View rootView) {
    int id = R.id.matrixSignIcon;
    ImageView matrixSignIcon = ViewBindings.findChildViewById(rootView, id);
    if (matrixSignIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // The cast requires a LinearLayout root; any other root type throws ClassCastException after
    // the icon was found.
    return new ViewMatrixsignLargeBinding((LinearLayout) rootView, matrixSignIcon);
  }
}
