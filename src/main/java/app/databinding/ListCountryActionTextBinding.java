/*
 * Covers a list row whose root is a night-mode linear layout holding the image named
 * listItemChecked. There is no bind method, so callers pass both views in, and getRoot returns
 * that root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import nl.talririx.fmcore.views.nightmode.NightmodeLinearLayout;

/** View binding: the root and the views its users read. */
public final class ListCountryActionTextBinding implements ViewBinding {
  @NonNull
  public final NightmodeLinearLayout rootView;

  @NonNull
  public final ImageView listItemChecked;

  public ListCountryActionTextBinding(@NonNull NightmodeLinearLayout rootView,
      @NonNull ImageView listItemChecked) {
    this.rootView = rootView;
    this.listItemChecked = listItemChecked;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
