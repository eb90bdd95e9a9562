/*
 * Holds a root view and one frame child as final fields. It has no inflate or bind step, so
 * whoever builds it must pass both views, and getRoot returns the root unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding: the root and the views its users read. */
public final class SearchAttributionBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout textView;

  public SearchAttributionBinding(@NonNull View rootView,
      @NonNull FrameLayout textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
