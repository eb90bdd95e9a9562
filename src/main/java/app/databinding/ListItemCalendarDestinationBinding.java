/*
 * Covers a calendar destination row: a constraint layout root with a title text and a location
 * text. It keeps the views exactly as the constructor receives them, and with no bind or inflate
 * method, callers look the views up themselves.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout list_item_calendar_destination: the root and the views its users read. */
public final class ListItemCalendarDestinationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView calendarLocation;

  @NonNull
  public final TextView calendarTitle;

  public ListItemCalendarDestinationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView calendarLocation,
      @NonNull TextView calendarTitle) {
    this.rootView = rootView;
    this.calendarLocation = calendarLocation;
    this.calendarTitle = calendarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
