package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding: the root and the views its users read. */
public final class ActivityHudBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView alertDistance;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final TextView alertText;

  @NonNull
  public final FrameLayout noAlertLayout;

  @NonNull
  public final ProgressBar progressBar;

  public ActivityHudBinding(@NonNull View rootView,
      @NonNull TextView alertDistance,
      @NonNull ImageView alertIcon,
      @NonNull TextView alertText,
      @NonNull FrameLayout noAlertLayout,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.alertDistance = alertDistance;
    this.alertIcon = alertIcon;
    this.alertText = alertText;
    this.noAlertLayout = noAlertLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
