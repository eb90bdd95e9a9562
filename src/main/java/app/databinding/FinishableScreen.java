/*
 * Holds the views of a confirmation dialog (a title, a text, two confirm actions and a close
 * action) as the caller hands them in, and returns rootView from getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

/** View binding of layout dialog_confirmation_two (ConfirmationDialog). */
public final class FinishableScreen implements ViewBinding {
  /**
   * The root is typed as a plain View, so any layout class can serve as the root.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView informationDialogClose;

  /**
   * The two confirm actions and the close action are plain TextViews, while the title and the text
   * are NightmodeTextViews.
   */
  @NonNull
  public final TextView informationDialogConfirmOne;

  @NonNull
  public final TextView informationDialogConfirmTwo;

  @NonNull
  public final NightmodeTextView informationDialogText;

  @NonNull
  public final NightmodeTextView informationDialogTitle;

  public FinishableScreen(@NonNull View rootView, @NonNull View layoutRoot,
      @NonNull TextView informationDialogClose, @NonNull TextView informationDialogConfirmOne,
      @NonNull TextView informationDialogConfirmTwo, @NonNull NightmodeTextView informationDialogText,
      @NonNull NightmodeTextView informationDialogTitle) {
    this.rootView = rootView;
    this.informationDialogClose = informationDialogClose;
    this.informationDialogConfirmOne = informationDialogConfirmOne;
    this.informationDialogConfirmTwo = informationDialogConfirmTwo;
    this.informationDialogText = informationDialogText;
    this.informationDialogTitle = informationDialogTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
