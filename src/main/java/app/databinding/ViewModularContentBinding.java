/*
 * Binds the view_modular_content layout: a LinearLayout root holding a close button, an image and
 * three included sections, each wrapped in its own section binding. inflate always adds the
 * inflated root to the given parent and then calls bind. bind looks the five ids up in a fixed
 * order, and the first one missing ends the lookup with a NullPointerException naming it. The
 * section bindings are created only after all five views are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import rge.tech.usuarios.R;

/** View binding of layout view_modular_content: close button, image and the three sections. */
public final class ViewModularContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ModularTagSectionBinding tagSection;

  @NonNull
  public final ModularActionSectionBinding actionSection;

  @NonNull
  public final ModularFooterSectionBinding footerSection;

  public ViewModularContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull ImageView image, @NonNull ModularTagSectionBinding tagSection,
      @NonNull ModularActionSectionBinding actionSection,
      @NonNull ModularFooterSectionBinding footerSection) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.image = image;
    this.tagSection = tagSection;
    this.actionSection = actionSection;
    this.footerSection = footerSection;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewModularContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Unlike the other bindings, this takes a required parent and always attaches the root to it.
    View root = inflater.inflate(R.layout.view_modular_content, parent, false);
    parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ViewModularContentBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the first view
    // that was not found.
    int id = R.id.closeButton;
    // Each null check breaks out of this labelled block and skips straight to the shared exception
    // below.
    missingId: {
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) break missingId;
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) break missingId;
      id = R.id.tagSection;
      View tagSection = ViewBindings.findChildViewById(rootView, id);
      if (tagSection == null) break missingId;
      id = R.id.actionSection;
      View actionSection = ViewBindings.findChildViewById(rootView, id);
      if (actionSection == null) break missingId;
      id = R.id.footerSection;
      View footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) break missingId;
      // The three section views are handed to their section bindings only once all five lookups
      // have succeeded.
      return new ViewModularContentBinding((LinearLayout) rootView, closeButton, image,
          ModularTagSectionBinding.bind(tagSection), ModularActionSectionBinding.bind(actionSection),
          ModularFooterSectionBinding.bind(footerSection));
    }
    // Example: if image is missing, id is still R.id.image here, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
