/*
 * Holds the trip-detail bottom sheet's scroll root and the views its screen fills: start and end
 * locations, date, travel time, distance, odometer readings, per-kilometre rate and cost, detour
 * kilometres, notes with a count text, the private and business buttons and a speed-trap list. The
 * constructor only stores the views the caller passes; nothing is looked up or checked. getRoot is
 * typed as NestedScrollView, so callers can scroll the sheet without casting.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import nl.talririx.fmcore.views.button.MultiButton;

/** View binding of layout fragment_trip_logging_trip_detail_bottomsheet: the root and the views its users read. */
public final class TalveRaBottomsheetContentBinding implements ViewBinding {
  /**
   * The root is itself a NestedScrollView, and bottomsheetScrollView is a separate field of the
   * same type; whether both refer to one object depends on what the caller passes.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout bottomSheetContentContainer;

  @NonNull
  public final NestedScrollView bottomsheetScrollView;

  @NonNull
  public final MultiButton businessButton;

  @NonNull
  public final TextView costText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView detourKilometerValue;

  /**
   * distanceImage is typed RelativeLayout, so callers get group methods on it, not ImageView ones.
   */
  @NonNull
  public final RelativeLayout distanceImage;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final View divider1;

  /**
   * The two edit controls differ in type, an ImageButton for the detour and an ImageView for the
   * time, so code that handles them alike must use View methods.
   */
  @NonNull
  public final ImageButton editDetourKMButton;

  @NonNull
  public final ImageView editTimeButton;

  @NonNull
  public final TextView endLocationText;

  /**
   * notesInputEditText is the only editable text field here; the other texts are TextViews that
   * change only when code sets them.
   */
  @NonNull
  public final EditText notesInputEditText;

  @NonNull
  public final TextView odometerValueEndValue;

  @NonNull
  public final TextView odometerValueStartValue;

  @NonNull
  public final TextView perKilometerRateText;

  @NonNull
  public final TextView perKilometerRateValue;

  @NonNull
  public final MultiButton privateButton;

  /**
   * speedTrapList is a RecyclerView, so it shows nothing until the screen gives it an adapter and
   * a layout manager.
   */
  @NonNull
  public final RecyclerView speedTrapList;

  @NonNull
  public final TextView startLocationText;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView travelTimeText;

  /**
   * The 22 views after the root are passed in field order; swapping two TextView arguments
   * compiles but puts values in the wrong place on screen.
   */
  public TalveRaBottomsheetContentBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout bottomSheetContentContainer,
      @NonNull NestedScrollView bottomsheetScrollView,
      @NonNull MultiButton businessButton,
      @NonNull TextView costText,
      @NonNull TextView dateText,
      @NonNull TextView detourKilometerValue,
      @NonNull RelativeLayout distanceImage,
      @NonNull TextView distanceText,
      @NonNull View divider1,
      @NonNull ImageButton editDetourKMButton,
      @NonNull ImageView editTimeButton,
      @NonNull TextView endLocationText,
      @NonNull EditText notesInputEditText,
      @NonNull TextView odometerValueEndValue,
      @NonNull TextView odometerValueStartValue,
      @NonNull TextView perKilometerRateText,
      @NonNull TextView perKilometerRateValue,
      @NonNull MultiButton privateButton,
      @NonNull RecyclerView speedTrapList,
      @NonNull TextView startLocationText,
      @NonNull TextView textCount,
      @NonNull TextView travelTimeText) {
    this.rootView = rootView;
    this.bottomSheetContentContainer = bottomSheetContentContainer;
    this.bottomsheetScrollView = bottomsheetScrollView;
    this.businessButton = businessButton;
    this.costText = costText;
    this.dateText = dateText;
    this.detourKilometerValue = detourKilometerValue;
    this.distanceImage = distanceImage;
    this.distanceText = distanceText;
    this.divider1 = divider1;
    this.editDetourKMButton = editDetourKMButton;
    this.editTimeButton = editTimeButton;
    this.endLocationText = endLocationText;
    this.notesInputEditText = notesInputEditText;
    this.odometerValueEndValue = odometerValueEndValue;
    this.odometerValueStartValue = odometerValueStartValue;
    this.perKilometerRateText = perKilometerRateText;
    this.perKilometerRateValue = perKilometerRateValue;
    this.privateButton = privateButton;
    this.speedTrapList = speedTrapList;
    this.startLocationText = startLocationText;
    this.textCount = textCount;
    this.travelTimeText = travelTimeText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
