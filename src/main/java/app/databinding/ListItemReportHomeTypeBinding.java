/*
 * Covers a report type row: a constraint layout root with an icon, a maximum-speed icon and a
 * title. These are passed on to the ReportHomeTypeBinding superclass as well as kept in this
 * class's own fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout list_item_report_home_type: the root and the views its users read, also under the names ReportTypeViewHolder reads. */
public final class ListItemReportHomeTypeBinding extends ReportHomeTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final View imgIconMaxspeed;

  @NonNull
  public final TextView txtTitle;

  public ListItemReportHomeTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIcon,
      @NonNull View imgIconMaxspeed,
      @NonNull TextView txtTitle) {
    // The superclass receives root, title, maximum-speed icon and icon in that order. The cast
    // makes construction throw ClassCastException unless imgIconMaxspeed is actually an ImageView.
    super(rootView, txtTitle, (ImageView) imgIconMaxspeed, imgIcon);
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.imgIconMaxspeed = imgIconMaxspeed;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
