/*
 * Keeps the root layout and three child views of one report list row. The constructor sets each
 * one once, and callers fill them through the final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;

/** View binding of layout list_item_link_contacts: the root and the views its users read. */
public final class ListItemTwoReportBinding implements ViewBinding {
  @NonNull
  public final NightmodeConstraintLayout rootView;

  /**
   * Typed as a plain View, so any method beyond those of View needs a cast at the caller.
   */
  @NonNull
  public final View checkBox;

  @NonNull
  public final ImageView reportImage;

  @NonNull
  public final TextView reportText;

  public ListItemTwoReportBinding(@NonNull NightmodeConstraintLayout rootView,
      @NonNull View checkBox,
      @NonNull ImageView reportImage,
      @NonNull TextView reportText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.reportImage = reportImage;
    this.reportText = reportText;
  }

  /**
   * Returns the night-mode root widened to View, as the ViewBinding contract requires.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
