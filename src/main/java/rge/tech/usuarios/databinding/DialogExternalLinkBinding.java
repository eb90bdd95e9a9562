/*
 * Gives typed access to the inflated dialog_external_link layout, holding just its LinearLayout
 * root. Every inflate path ends in bind, which only casts the given view, so a root of any other
 * class throws ClassCastException there.
 */
package rge.tech.usuarios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import rge.tech.usuarios.R;

/** View binding of layout dialog_external_link: the root and the views its users read. */
public final class DialogExternalLinkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogExternalLinkBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExternalLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExternalLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching still lets it provide layout params for the root;
    // attachment, when requested, follows by addView.
    View root = inflater.inflate(R.layout.dialog_external_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up the views by id; throws NullPointerException naming the first one missing. */
  @NonNull
  public static DialogExternalLinkBinding bind(@NonNull View rootView) {
    return new DialogExternalLinkBinding((LinearLayout) rootView);
  }
}
