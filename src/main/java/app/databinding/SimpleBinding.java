/*
 * Binds the simple layout: its LinearLayout root plus two nested groups, read only as plain
 * ViewGroups. inflate builds the view tree from the layout and hands the root to bind, which finds
 * both groups by id and fails on the first absent one; the binding itself only stores the results.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import rge.tech.usuarios.R;

/** View binding of layout simple: the root and the views its users read (the two night-mode layouts, as ViewGroups). */
public final class SimpleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewGroup contentLayout;

  @NonNull
  public final ViewGroup rootLayout;

  public SimpleBinding(@NonNull LinearLayout rootView,
      @NonNull ViewGroup contentLayout,
      @NonNull ViewGroup rootLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a given parent supply layout params; the root is
    // added afterwards only when asked, so bind sees the same tree either way.
    View root = inflater.inflate(R.layout.simple, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up the views by id; throws NullPointerException naming the first one missing. */
  @NonNull
  public static SimpleBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.contentLayout;
    ViewGroup contentLayout = ViewBindings.findChildViewById(rootView, id);
    if (contentLayout == null) {
      throw missing(rootView, id);
    }
    id = R.id.rootLayout;
    ViewGroup rootLayout = ViewBindings.findChildViewById(rootView, id);
    if (rootLayout == null) {
      throw missing(rootView, id);
    }
    // The cast requires a LinearLayout root; it runs after both groups were found.
    return new SimpleBinding((LinearLayout) rootView, contentLayout, rootLayout);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
