/*
 * Pairs a root view with the ComposeView inside it, so view-based code can place Jetpack Compose
 * content in that one child.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/** View binding: the root and the views its users read. */
public final class MelsaVikWidgetBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Compose content is set on this view rather than on the root.
   */
  @NonNull
  public final ComposeView composeView;

  public MelsaVikWidgetBinding(@NonNull View rootView,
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
