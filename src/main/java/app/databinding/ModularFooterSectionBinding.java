/*
 * Binds a footer section that holds a single label. bind finds the label among the root's children
 * and casts the root to LinearLayout. If the label is absent, it fails with a NullPointerException
 * naming the id.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import rge.tech.usuarios.R;

/** View binding of the modular content's footer section: the progress label shown while installing. */
public final class ModularFooterSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView label;

  public ModularFooterSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModularFooterSectionBinding bind(@NonNull View rootView) {
    // With only one required view, no labeled block is needed and the null check is written
    // inline.
    int id = R.id.label;
    TextView label = ViewBindings.findChildViewById(rootView, id);
    if (label == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast runs only after the label is found, so a missing label is reported before a wrong
    // root type.
    return new ModularFooterSectionBinding((LinearLayout) rootView, label);
  }
}
