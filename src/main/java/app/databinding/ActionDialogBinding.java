package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

/** View binding: the root and the views its users read. */
public final class ActionDialogBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MultiButton dismissButton;

  @NonNull
  public final FrameLayout inflatedViewasNightmodeConstraintLayout;

  @NonNull
  public final NightmodeTextView dialogDescription;

  @NonNull
  public final NightmodeTextView dialogTitle;

  public ActionDialogBinding(@NonNull View rootView,
      @NonNull MultiButton dismissButton,
      @NonNull FrameLayout inflatedViewasNightmodeConstraintLayout,
      @NonNull NightmodeTextView dialogDescription,
      @NonNull NightmodeTextView dialogTitle) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.inflatedViewasNightmodeConstraintLayout = inflatedViewasNightmodeConstraintLayout;
    this.dialogDescription = dialogDescription;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
