/*
 * Pairs a root view with its destination text field; getRoot returns the root passed in, and both
 * fields are fixed at construction.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding: the root and the views its users read. */
public final class AddTripManuallyBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final EditText destinationInput;

  /**
   * Callers must pass both views non-null.
   */
  public AddTripManuallyBinding(@NonNull View rootView,
      @NonNull EditText destinationInput) {
    this.rootView = rootView;
    this.destinationInput = destinationInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
