/*
 * Holds a permission panel's description text and its two MultiButton actions, close and open
 * settings, under a ConstraintLayout root set at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import nl.talririx.fmcore.views.button.MultiButton;

/** View binding of layout permission_content: the root and the views its users read. */
public final class PermissionContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * closeButton and openSettingsBtn share the MultiButton type, so only the field names tell them
   * apart.
   */
  @NonNull
  public final MultiButton closeButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final MultiButton openSettingsBtn;

  /**
   * Both buttons are MultiButton, so swapping the first and last arguments compiles and wires each
   * action to the other button.
   */
  public PermissionContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultiButton closeButton,
      @NonNull TextView description,
      @NonNull MultiButton openSettingsBtn) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.description = description;
    this.openSettingsBtn = openSettingsBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
