package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.nightmode.NightmodeEditText;
import nl.talririx.views.nightmode.NightmodeRecyclerView;

/** View binding of layout fragment_trip_logging_trip_detail_bottomsheet: the root and the views its users read. */
public final class TalveRaBottomsheetContentBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final NightmodeConstraintLayout bottomSheetContentContainer;

  @NonNull
  public final NestedScrollView bottomsheetScrollView;

  @NonNull
  public final MultiButton businessButton;

  @NonNull
  public final TextView costText;

  @NonNull
  public final NightmodeTextView dateText;

  @NonNull
  public final NightmodeTextView detourKilometerValue;

  @NonNull
  public final RelativeLayout distanceImage;

  @NonNull
  public final NightmodeTextView distanceText;

  @NonNull
  public final View divider1;

  @NonNull
  public final ImageButton editDetourKMButton;

  @NonNull
  public final ImageView editTimeButton;

  @NonNull
  public final NightmodeTextView endLocationText;

  @NonNull
  public final NightmodeEditText notesInputEditText;

  @NonNull
  public final NightmodeTextView odometerValueEndValue;

  @NonNull
  public final NightmodeTextView odometerValueStartValue;

  @NonNull
  public final NightmodeTextView perKilometerRateText;

  @NonNull
  public final NightmodeTextView perKilometerRateValue;

  @NonNull
  public final MultiButton privateButton;

  @NonNull
  public final NightmodeRecyclerView speedTrapList;

  @NonNull
  public final NightmodeTextView startLocationText;

  @NonNull
  public final NightmodeTextView textCount;

  @NonNull
  public final NightmodeTextView travelTimeText;

  public TalveRaBottomsheetContentBinding(@NonNull NestedScrollView rootView,
      @NonNull NightmodeConstraintLayout bottomSheetContentContainer,
      @NonNull NestedScrollView bottomsheetScrollView,
      @NonNull MultiButton businessButton,
      @NonNull TextView costText,
      @NonNull NightmodeTextView dateText,
      @NonNull NightmodeTextView detourKilometerValue,
      @NonNull RelativeLayout distanceImage,
      @NonNull NightmodeTextView distanceText,
      @NonNull View divider1,
      @NonNull ImageButton editDetourKMButton,
      @NonNull ImageView editTimeButton,
      @NonNull NightmodeTextView endLocationText,
      @NonNull NightmodeEditText notesInputEditText,
      @NonNull NightmodeTextView odometerValueEndValue,
      @NonNull NightmodeTextView odometerValueStartValue,
      @NonNull NightmodeTextView perKilometerRateText,
      @NonNull NightmodeTextView perKilometerRateValue,
      @NonNull MultiButton privateButton,
      @NonNull NightmodeRecyclerView speedTrapList,
      @NonNull NightmodeTextView startLocationText,
      @NonNull NightmodeTextView textCount,
      @NonNull NightmodeTextView travelTimeText) {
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
