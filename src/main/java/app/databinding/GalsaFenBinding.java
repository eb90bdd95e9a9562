/*
 * Stores a bottom-sheet layout's root, a background and the sheet container as the caller gives
 * them, and returns rootView from getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of view_report_bottom_sheet: the CoordinatorLayout root, which is also the dimmed background, and the sheet. */
public final class GalsaFenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Typed as the root's class but taken as a separate argument, so it is the same view as the root
   * only if the caller passes the root twice.
   */
  @NonNull
  public final CoordinatorLayout background;

  @NonNull
  public final LinearLayout bottomSheetContainer;

  public GalsaFenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout background,
      @NonNull LinearLayout bottomSheetContainer) {
    this.rootView = rootView;
    this.background = background;
    this.bottomSheetContainer = bottomSheetContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
