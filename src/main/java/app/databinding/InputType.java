/*
 * Wraps a constraint layout root that holds a single multi-button action. There is no bind method,
 * so callers construct it from views they already hold, and getRoot returns that layout.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import nl.talririx.fmcore.views.button.MultiButton;

/** View binding of layout dialog_navigate_to_contacts_enabled: the root and the action button (NavigateToContactsDialog). */
public final class InputType implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MultiButton actionButton;

  public InputType(@NonNull ConstraintLayout rootView, @NonNull MultiButton actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
