/*
 * Pairs a divider View with a nested PermissionContentBinding under a ConstraintLayout root; the
 * nested binding gives access to the section's own views, and getRoot returns the outer root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ContentSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final PermissionContentBinding section;

  public ContentSectionBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull PermissionContentBinding section) {
    this.rootView = rootView;
    this.divider = divider;
    this.section = section;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
