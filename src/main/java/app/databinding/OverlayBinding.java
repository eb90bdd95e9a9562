/*
 * Holds a root view and its alertedReport child view, both fixed at construction and exposed as
 * final fields.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding: the root and the views its users read. */
public final class OverlayBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View alertedReport;

  public OverlayBinding(@NonNull View rootView,
      @NonNull View alertedReport) {
    this.rootView = rootView;
    this.alertedReport = alertedReport;
  }

  /**
   * Returns rootView, the container, not alertedReport.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
