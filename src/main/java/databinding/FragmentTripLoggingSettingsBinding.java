package databinding;

import android.view.View;
import androidx.compose.ui.platform.ComposeView;
import nl.talririx.views.settings.SettingsEditTextWithoutButtonLayout;
import nl.talririx.views.settings.SettingsNegativeButtonLayout;
import nl.talririx.views.settings.SettingsNormalLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;

/** View binding of layout fragment_trip_logging_settings: the root and the views its users read. */
public final class FragmentTripLoggingSettingsBinding implements ViewBinding {
  @NonNull
  public final NightmodeConstraintLayout rootView;

  @NonNull
  public final SettingsNegativeButtonLayout activateTalveRa;

  @NonNull
  public final SettingsNegativeButtonLayout deactivateTalveRa;

  @NonNull
  public final SettingsNormalLayout defaultTripPurpose;

  @NonNull
  public final SettingsNormalLayout deviceSetting;

  @NonNull
  public final ComposeView deviceSettingsBottomSheet;

  @NonNull
  public final SettingsNormalLayout faqSetting;

  @NonNull
  public final SettingsNormalLayout notificationSetting;

  @NonNull
  public final SettingsEditTextWithoutButtonLayout perKilometerRateSetting;

  @NonNull
  public final SettingsNormalLayout privacySetting;

  @NonNull
  public final SettingsNormalLayout vehicleSetting;

  public FragmentTripLoggingSettingsBinding(@NonNull NightmodeConstraintLayout rootView,
      @NonNull SettingsNegativeButtonLayout activateTalveRa,
      @NonNull SettingsNegativeButtonLayout deactivateTalveRa,
      @NonNull SettingsNormalLayout defaultTripPurpose,
      @NonNull SettingsNormalLayout deviceSetting,
      @NonNull ComposeView deviceSettingsBottomSheet,
      @NonNull SettingsNormalLayout faqSetting,
      @NonNull SettingsNormalLayout notificationSetting,
      @NonNull SettingsEditTextWithoutButtonLayout perKilometerRateSetting,
      @NonNull SettingsNormalLayout privacySetting,
      @NonNull SettingsNormalLayout vehicleSetting) {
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
