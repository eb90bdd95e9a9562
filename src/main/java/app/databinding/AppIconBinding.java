/*
 * Binds an app-icon item: the root view, the icon image and a selected-indicator image, each
 * stored by the constructor in a final field; getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding: the root and the views its users read. */
public final class AppIconBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView selectedIndicator;

  public AppIconBinding(@NonNull View rootView,
      @NonNull ImageView icon,
      @NonNull ImageView selectedIndicator) {
    this.rootView = rootView;
    this.icon = icon;
    this.selectedIndicator = selectedIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
