/*
 * Binds an already-inflated action section. It finds the title, description and confirm button
 * among the root's children, then wraps them together with the root cast to LinearLayout. bind is
 * the entry point; the constructor only stores references.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import rge.tech.usuarios.R;

/** View binding of the modular content's action section: title, description and confirm button. */
public final class ModularActionSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button confirmButton;

  public ModularActionSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView description, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.title = title;
    this.description = description;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModularActionSectionBinding bind(@NonNull View rootView) {
    // id always holds the last id searched, so a failed lookup names that view. For example, if
    // title is found but description is missing, id is left at R.id.description and confirmButton
    // is never searched.
    int id = R.id.title;
    // Each break skips the return and jumps to the throw below, so leaving this block always means
    // a view was missing.
    missingId: {
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) break missingId;
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) break missingId;
      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) break missingId;
      // Throws ClassCastException if the root is not a LinearLayout, even when all three children
      // exist.
      return new ModularActionSectionBinding((LinearLayout) rootView, title, description, confirmButton);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
