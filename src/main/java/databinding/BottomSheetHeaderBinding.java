/*
 * Holds the bottom sheet header's root and its two Compose hosts, one for the report button and
 * one for the speeds, in final fields set once by the constructor.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout bottom_sheet_header: the root and the views its users read. */
public final class BottomSheetHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Being a ComposeView, this host shows nothing until content is set on it through setContent.
   */
  @NonNull
  public final ComposeView reportButton;

  @NonNull
  public final ComposeView speedsContainerComposable;

  public BottomSheetHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView reportButton,
      @NonNull ComposeView speedsContainerComposable) {
    this.rootView = rootView;
    this.reportButton = reportButton;
    this.speedsContainerComposable = speedsContainerComposable;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
