/*
 * Inflates the rounded_button merge layout into a caller's parent and binds its views. inflate
 * adds the layout's children to the parent, then bind finds roundedView and textView among the
 * parent's children. The parent itself therefore becomes the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import nl.talririx.views.RoundedView;
import rge.tech.usuarios.R;

/** View binding of the merge layout rounded_button: the parent it is inflated into and its views. */
public final class RoundedButtonBinding implements ViewBinding {
  /**
   * Private, unlike the view fields, so callers reach the parent only through getRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RoundedView roundedView;

  @NonNull
  public final TextView textView;

  public RoundedButtonBinding(@NonNull View rootView,
      @NonNull RoundedView roundedView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.roundedView = roundedView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundedButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails early with a NullPointerException naming parent. A merge layout cannot be inflated
    // without a parent to attach its children to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Must run before bind: the children exist only after inflation attaches them, and bind on an
    // empty parent would throw at roundedView.
    inflater.inflate(R.layout.rounded_button, parent);
    return bind(parent);
  }

  /** Looks up the views by id; throws NullPointerException naming the first one missing. */
  @NonNull
  public static RoundedButtonBinding bind(@NonNull View rootView) {
    int id;
    // roundedView is searched first, so when both views are missing the message names roundedView.
    id = R.id.roundedView;
    RoundedView roundedView = ViewBindings.findChildViewById(rootView, id);
    if (roundedView == null) {
      throw missing(rootView, id);
    }
    id = R.id.textView;
    TextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      throw missing(rootView, id);
    }
    return new RoundedButtonBinding(rootView, roundedView, textView);
  }

  /**
   * Builds the exception but does not throw it. Callers write throw missing(...) so each failed
   * branch visibly ends.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
