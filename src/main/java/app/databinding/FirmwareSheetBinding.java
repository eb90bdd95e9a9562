/*
 * Holds a bottom-sheet layout whose coordinator-layout root wraps one ModularContentView; both are
 * stored as given, and getRoot returns the coordinator layout.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import nl.talririx.views.ModularContentView;

/** View binding of layout bottomsheet_update_fm_two: the root and the views its users read. */
public final class FirmwareSheetBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * This is the only child kept, so all sheet content is reached through it.
   */
  @NonNull
  public final ModularContentView modularContentView;

  public FirmwareSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ModularContentView modularContentView) {
    this.rootView = rootView;
    this.modularContentView = modularContentView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
