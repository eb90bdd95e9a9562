/*
 * Holds the active-alert layout's views in final fields that the constructor sets once. getRoot
 * hands back the root. The short alias fields share objects with the longer-named ones.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import nl.talririx.views.RoundedView;

/** View binding of layout view_active_alert: the root and the views its users read. */
public final class ActiveAlertBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activeAlertBackground;

  @NonNull
  public final ImageView activeAlertIcon;

  @NonNull
  public final TextView activeAlertText;

  @NonNull
  public final RoundedView roundedView;

  /** The same views under the names ActiveAlertView reads them by. */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  @NonNull
  public final ConstraintLayout background;

  public ActiveAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activeAlertBackground,
      @NonNull ImageView activeAlertIcon,
      @NonNull TextView activeAlertText,
      @NonNull RoundedView roundedView) {
    this.rootView = rootView;
    this.activeAlertBackground = activeAlertBackground;
    this.activeAlertIcon = activeAlertIcon;
    this.activeAlertText = activeAlertText;
    this.roundedView = roundedView;
    // Each alias points at the same object as its activeAlert field, so a change made through
    // either name shows on the same view.
    this.icon = activeAlertIcon;
    this.text = activeAlertText;
    this.background = activeAlertBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns ConstraintLayout rather than View, so callers need no cast to use the root as a
    // layout.
    return rootView;
  }
}
