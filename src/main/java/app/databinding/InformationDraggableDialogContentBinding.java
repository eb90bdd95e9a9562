/*
 * Holds the views of a dialog's content: a night-mode constraint layout root with a title, a
 * description and a multi-button. There is no bind or inflate method, so whoever builds it must
 * pass in views they have already found.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

/** View binding: the root and the views its users read. */
public final class InformationDraggableDialogContentBinding implements ViewBinding {
  @NonNull
  public final NightmodeConstraintLayout rootView;

  @NonNull
  public final NightmodeTextView description;

  @NonNull
  public final NightmodeTextView title;

  @NonNull
  public final MultiButton button;

  public InformationDraggableDialogContentBinding(@NonNull NightmodeConstraintLayout rootView,
      @NonNull NightmodeTextView description,
      @NonNull NightmodeTextView title,
      @NonNull MultiButton button) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
    this.button = button;
  }

  /**
   * getRoot returns the same constraint layout that was passed as rootView, typed as a plain View
   * to meet the ViewBinding contract.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
