/*
 * Holds fixed references to the views of one trip list row, handed in through the constructor
 * rather than looked up by id. Callers fill the row by writing to these fields and give getRoot to
 * whatever hosts the row.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding: the root and the views its users read. */
public final class ListItemTripBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView destinationTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView startingPointTextView;

  /**
   * A separate field from rootView. getRoot returns rootView, not this one, so code that needs the
   * top-level view of the row must read rootView.
   */
  @NonNull
  public final View root;

  @NonNull
  public final TextView tripDistanceTextView;

  @NonNull
  public final LinearLayout tripLabelContainer;

  @NonNull
  public final TextView tripTimeTextView;

  /**
   * Does no id lookup: every view must already exist in the inflated row when it is passed in.
   */
  public ListItemTripBinding(@NonNull View rootView,
      @NonNull TextView destinationTextView,
      @NonNull ImageView iconImageView,
      @NonNull TextView startingPointTextView,
      @NonNull View root,
      @NonNull TextView tripDistanceTextView,
      @NonNull LinearLayout tripLabelContainer,
      @NonNull TextView tripTimeTextView) {
    this.rootView = rootView;
    this.destinationTextView = destinationTextView;
    this.iconImageView = iconImageView;
    this.startingPointTextView = startingPointTextView;
    this.root = root;
    this.tripDistanceTextView = tripDistanceTextView;
    this.tripLabelContainer = tripLabelContainer;
    this.tripTimeTextView = tripTimeTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
