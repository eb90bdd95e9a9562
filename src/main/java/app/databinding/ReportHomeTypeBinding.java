package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of list_item_report_home_type (ListItemReportHomeTypeBinding names the same views by their ids): the root and the views its users read. */
public class ReportHomeTypeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView maxSpeedIcon;

  @NonNull
  public final ImageView reportIcon;

  public ReportHomeTypeBinding(@NonNull View rootView,
      @NonNull TextView label,
      @NonNull ImageView maxSpeedIcon,
      @NonNull ImageView reportIcon) {
    this.rootView = rootView;
    this.label = label;
    this.maxSpeedIcon = maxSpeedIcon;
    this.reportIcon = reportIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
