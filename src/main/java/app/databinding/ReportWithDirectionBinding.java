/*
 * Holds a root view and one Button, both set by the constructor and exposed as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding: the root and the views its users read. */
public final class ReportWithDirectionBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Button button;

  public ReportWithDirectionBinding(@NonNull View rootView,
      @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  /**
   * Returns rootView, the parent, not the button.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
