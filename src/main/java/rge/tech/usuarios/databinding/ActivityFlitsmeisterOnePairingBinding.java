/*
 * Gives typed access to the inflated activity_flitsmeister_one_pairing layout, whose only field is
 * its LinearLayout root. Both inflate overloads end in bind, which looks up no child views and
 * just casts the root, so a layout whose root is not a LinearLayout fails there with
 * ClassCastException.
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

/** View binding of layout activity_flitsmeister_one_pairing: the root and the views its users read. */
public final class ActivityFlitsmeisterOnePairingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityFlitsmeisterOnePairingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlitsmeisterOnePairingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlitsmeisterOnePairingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply the root's layout params;
    // the root is attached by addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_flitsmeister_one_pairing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up the views by id; throws NullPointerException naming the first one missing. */
  @NonNull
  public static ActivityFlitsmeisterOnePairingBinding bind(@NonNull View rootView) {
    return new ActivityFlitsmeisterOnePairingBinding((LinearLayout) rootView);
  }
}
