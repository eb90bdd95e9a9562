package app.databinding;

import android.view.View;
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

  /** The continue button (layout id continueButton). */
  @NonNull
  public final MultiButton button;

  /** The same continue button, under the name the odometer callback reads. */
  @NonNull
  public final MultiButton actionButton;

  @NonNull
  public final NightmodeTextView odoMeterTitle;

  @NonNull
  public final OdometerEditText odometerEditText;

  public OdometerFragmentBinding(@NonNull NightmodeScrollView rootView,
      @NonNull MultiButton button,
      @NonNull NightmodeTextView odoMeterTitle,
      @NonNull OdometerEditText odometerEditText) {
    this.rootView = rootView;
    this.button = button;
    this.actionButton = button;
    this.odoMeterTitle = odoMeterTitle;
    this.odometerEditText = odometerEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
