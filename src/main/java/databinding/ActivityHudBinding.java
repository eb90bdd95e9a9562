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
  public final FrameLayout noAlertLayout;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final TextView alertText;

  @NonNull
  public final TextView alertDistance;

  @NonNull
  public final ProgressBar progressBar;

  public ActivityHudBinding(@NonNull View rootView,
      @NonNull FrameLayout noAlertLayout,
      @NonNull ImageView alertIcon,
      @NonNull TextView alertText,
      @NonNull TextView alertDistance,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.noAlertLayout = noAlertLayout;
    this.alertIcon = alertIcon;
    this.alertText = alertText;
    this.alertDistance = alertDistance;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
