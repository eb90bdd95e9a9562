/*
 * Holds a draggable dialog's views: the binding root, a second View field named root, a night-mode
 * container for content, a close Button and a drag handle. The constructor stores each argument as
 * given.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import nl.talririx.fmcore.views.nightmode.NightmodeLinearLayout;

/** View binding: the root and the views its users read. */
public final class ViewDraggableDialogContainerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * This is a field separate from rootView; getRoot returns rootView, not this field, so the two
   * match only when the caller passes the same view for both.
   */
  @NonNull
  public final View root;

  @NonNull
  public final NightmodeLinearLayout viewContainer;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final View dragHandle;

  public ViewDraggableDialogContainerBinding(@NonNull View rootView,
      @NonNull View root,
      @NonNull NightmodeLinearLayout viewContainer,
      @NonNull Button closeButton,
      @NonNull View dragHandle) {
    this.rootView = rootView;
    this.root = root;
    this.viewContainer = viewContainer;
    this.closeButton = closeButton;
    this.dragHandle = dragHandle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
