package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;

/** View binding of layout fragment_trip_logging_settings: the root and the views its users read. */
public final class FragmentTripLoggingSettingsBinding implements ViewBinding {
  @NonNull
  public final NightmodeConstraintLayout rootView;

  @NonNull
  public final View activateTalveRa;

  @NonNull
  public final View deactivateTalveRa;

  @NonNull
  public final View defaultTripPurpose;

  @NonNull
  public final View deviceSetting;

  @NonNull
  public final FrameLayout deviceSettingsBottomSheet;

  @NonNull
  public final View faqSetting;

  @NonNull
  public final View notificationSetting;

  @NonNull
  public final View perKilometerRateSetting;

  @NonNull
  public final View privacySetting;

  @NonNull
  public final View vehicleSetting;

  public FragmentTripLoggingSettingsBinding(@NonNull NightmodeConstraintLayout rootView,
      @NonNull View activateTalveRa,
      @NonNull View deactivateTalveRa,
      @NonNull View defaultTripPurpose,
      @NonNull View deviceSetting,
      @NonNull FrameLayout deviceSettingsBottomSheet,
      @NonNull View faqSetting,
      @NonNull View notificationSetting,
      @NonNull View perKilometerRateSetting,
      @NonNull View privacySetting,
      @NonNull View vehicleSetting) {
    this.rootView = rootView;
    this.activateTalveRa = activateTalveRa;
    this.deactivateTalveRa = deactivateTalveRa;
    this.defaultTripPurpose = defaultTripPurpose;
    this.deviceSetting = deviceSetting;
    this.deviceSettingsBottomSheet = deviceSettingsBottomSheet;
    this.faqSetting = faqSetting;
    this.notificationSetting = notificationSetting;
    this.perKilometerRateSetting = perKilometerRateSetting;
    this.privacySetting = privacySetting;
    this.vehicleSetting = vehicleSetting;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
