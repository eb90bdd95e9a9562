/*
 * Holds a layout's root view and one ComposeView as final fields so callers can reach them
 * directly. The constructor only stores what it is given, so whoever builds it must supply both
 * non-null views.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/** View binding: the root and the views its users read. */
public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ComposeView composeEighth;

  public FragmentMapBinding(@NonNull View rootView,
      @NonNull ComposeView composeEighth) {
    this.rootView = rootView;
    this.composeEighth = composeEighth;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
