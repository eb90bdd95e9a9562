/*
 * Binds a destination-reached view: its root, a MultiButton named cancelButton and a plain Button
 * named multiButton, all stored as final fields by the constructor; getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import nl.talririx.fmcore.views.button.MultiButton;

/** View binding: the root and the views its users read. */
public final class DestinationReachedBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MultiButton cancelButton;

  @NonNull
  public final Button multiButton;

  public DestinationReachedBinding(@NonNull View rootView,
      @NonNull MultiButton cancelButton,
      @NonNull Button multiButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.multiButton = multiButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
