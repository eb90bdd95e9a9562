/*
 * Holds the views of the action dialog's content. The constructor stores each view it gets in a
 * final field, and getRoot returns the NightmodeConstraintLayout so callers can attach or show the
 * whole layout.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

/** View binding of layout view_action_draggable_dialog_content: the root and the views its users read. */
public final class ActionDialogBinding implements ViewBinding {
  @NonNull
  public final MultiButton actionButton;

  @NonNull
  public final MultiButton dismissButton;

  @NonNull
  public final NightmodeConstraintLayout rootView;

  @NonNull
  public final NightmodeTextView dialogDescription;

  @NonNull
  public final NightmodeTextView dialogTitle;

  public ActionDialogBinding(@NonNull MultiButton actionButton,
      @NonNull MultiButton dismissButton,
      @NonNull NightmodeConstraintLayout rootView,
      @NonNull NightmodeTextView dialogDescription,
      @NonNull NightmodeTextView dialogTitle) {
    this.actionButton = actionButton;
    this.dismissButton = dismissButton;
    this.rootView = rootView;
    this.dialogDescription = dialogDescription;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
