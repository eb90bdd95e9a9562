/*
 * Binds a tag section by finding a label and then a description under the root, and wraps both
 * with the root as a LinearLayout. Lookups stop at the first missing view, and the
 * NullPointerException names that view's id.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import rge.tech.usuarios.R;

/** View binding of the modular content's tag section: the device label and the description. */
public final class ModularTagSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView description;

  public ModularTagSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.label = label;
    this.description = description;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModularTagSectionBinding bind(@NonNull View rootView) {
    // label is searched first. If it is missing, description is never searched and the message
    // names label.
    int id = R.id.label;
    missingId: {
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) break missingId;
      // Reassigned before the search, so a failure here names description rather than label.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) break missingId;
      // The cast runs only after both children are found, so a missing view is reported before a
      // wrong root type.
      return new ModularTagSectionBinding((LinearLayout) rootView, label, description);
    }
    // Reached only through a break, with id still holding the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
