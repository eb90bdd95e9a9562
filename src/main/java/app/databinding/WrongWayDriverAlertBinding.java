/*
 * Holds the views of a wrong-way driver alert: a RoundedView root, a close button, an icon and a
 * text. There is no inflate or bind here, so an instance comes only from the constructor, which
 * stores the given views as they are. getRoot returns the RoundedView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import nl.talririx.views.RoundedView;

/** View binding of layout bottomsheet_wrong_way_driver_alert: the root and the views its users read. */
public final class WrongWayDriverAlertBinding implements ViewBinding {
  @NonNull
  public final RoundedView rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView overtakeIcon;

  @NonNull
  public final TextView overtakeText;

  public WrongWayDriverAlertBinding(@NonNull RoundedView rootView,
      @NonNull ImageView closeBtn,
      @NonNull ImageView overtakeIcon,
      @NonNull TextView overtakeText) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.overtakeIcon = overtakeIcon;
    this.overtakeText = overtakeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
