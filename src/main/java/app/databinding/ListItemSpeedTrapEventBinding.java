package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

/** View binding: the root and the views its users read. */
public final class ListItemSpeedTrapEventBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final NightmodeTextView speedLimitSpeedText;

  @NonNull
  public final NightmodeTextView speedTrapLocationText;

  @NonNull
  public final ImageView speedTrapTypeIcon;

  @NonNull
  public final NightmodeTextView speedTrapTypeText;

  @NonNull
  public final NightmodeTextView userSpeedText;

  public ListItemSpeedTrapEventBinding(@NonNull View rootView,
      @NonNull NightmodeTextView speedLimitSpeedText,
      @NonNull NightmodeTextView speedTrapLocationText,
      @NonNull ImageView speedTrapTypeIcon,
      @NonNull NightmodeTextView speedTrapTypeText,
      @NonNull NightmodeTextView userSpeedText) {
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
