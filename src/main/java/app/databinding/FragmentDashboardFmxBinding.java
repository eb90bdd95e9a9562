/*
 * Holds a dashboard layout whose constraint-layout root carries one ComposeView, stored as given;
 * getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fragment_dashboard_fmx: the root and the views its users read. */
public final class FragmentDashboardFmxBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This view hosts Compose content, and setting that content is left to the caller because
   * nothing here does it.
   */
  @NonNull
  public final ComposeView composeView;

  public FragmentDashboardFmxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
