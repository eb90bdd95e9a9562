/*
 * Covers a speed trap event row with a plain View root. As text views it holds the trap type, its
 * location, the speed limit and the user's speed, plus the trap type icon. Callers construct it
 * from views they found, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding: the root and the views its users read. */
public final class ListItemSpeedTrapEventBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView speedLimitSpeedText;

  @NonNull
  public final TextView speedTrapLocationText;

  @NonNull
  public final ImageView speedTrapTypeIcon;

  @NonNull
  public final TextView speedTrapTypeText;

  @NonNull
  public final TextView userSpeedText;

  /**
   * Four of the arguments are TextViews: speed limit, location, type and user speed. The compiler
   * cannot catch two of them being swapped, so the argument order must match the fields.
   */
  public ListItemSpeedTrapEventBinding(@NonNull View rootView,
      @NonNull TextView speedLimitSpeedText,
      @NonNull TextView speedTrapLocationText,
      @NonNull ImageView speedTrapTypeIcon,
      @NonNull TextView speedTrapTypeText,
      @NonNull TextView userSpeedText) {
    this.rootView = rootView;
    this.speedLimitSpeedText = speedLimitSpeedText;
    this.speedTrapLocationText = speedTrapLocationText;
    this.speedTrapTypeIcon = speedTrapTypeIcon;
    this.speedTrapTypeText = speedTrapTypeText;
    this.userSpeedText = userSpeedText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
