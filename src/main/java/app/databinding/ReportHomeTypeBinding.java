package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding: the root and the views its users read. */
public final class ReportHomeTypeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView reportIcon;

  @NonNull
  public final ImageView maxSpeedIcon;

  @NonNull
  public final TextView label;

  public ReportHomeTypeBinding(@NonNull View rootView,
      @NonNull ImageView reportIcon,
      @NonNull ImageView maxSpeedIcon,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.reportIcon = reportIcon;
    this.maxSpeedIcon = maxSpeedIcon;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
