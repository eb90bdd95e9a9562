package app.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.OdometerEditText;
import nl.talririx.views.nightmode.NightmodeScrollView;

/** View binding of layout fragment_trip_logging_odometer: the root and the views its users read. */
public final class OdometerFragmentBinding implements ViewBinding {
  @NonNull
  public final NightmodeScrollView rootView;

  @NonNull
  public final MultiButton continueButton;

  @NonNull
  public final NightmodeTextView odoMeterTitle;

  @NonNull
  public final OdometerEditText odometerEditText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button button;

  @NonNull
  public final View toIntOrNull;

  public OdometerFragmentBinding(@NonNull NightmodeScrollView rootView,
      @NonNull MultiButton continueButton,
      @NonNull NightmodeTextView odoMeterTitle,
      @NonNull OdometerEditText odometerEditText,
      @NonNull Button actionButton,
      @NonNull Button button,
      @NonNull View toIntOrNull) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.odoMeterTitle = odoMeterTitle;
    this.odometerEditText = odometerEditText;
    this.actionButton = actionButton;
    this.button = button;
    this.toIntOrNull = toIntOrNull;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
