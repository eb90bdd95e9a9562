/*
 * Holds the vehicle settings screen's rows under a night-mode LinearLayout root: two edit-text
 * rows for car brand and type, and two normal rows for licence plate and odometer. The constructor
 * stores the five views as given.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import nl.talririx.fmcore.views.nightmode.NightmodeLinearLayout;
import nl.talririx.views.settings.SettingsEditTextWithoutButtonLayout;
import nl.talririx.views.settings.SettingsNormalLayout;

/** View binding of layout fragment_trip_logging_vehicle_settings: the root and the views its users read. */
public final class VehicleSettingsBinding implements ViewBinding {
  @NonNull
  public final NightmodeLinearLayout rootView;

  @NonNull
  public final SettingsEditTextWithoutButtonLayout carBrandSetting;

  @NonNull
  public final SettingsEditTextWithoutButtonLayout carTypeSetting;

  @NonNull
  public final SettingsNormalLayout licencePlateSetting;

  @NonNull
  public final SettingsNormalLayout odometerSetting;

  /**
   * The two edit-text rows share a type, and so do the two normal rows, so swapping brand with
   * type, or plate with odometer, compiles; argument order alone decides which field gets which
   * row.
   */
  public VehicleSettingsBinding(@NonNull NightmodeLinearLayout rootView,
      @NonNull SettingsEditTextWithoutButtonLayout carBrandSetting,
      @NonNull SettingsEditTextWithoutButtonLayout carTypeSetting,
      @NonNull SettingsNormalLayout licencePlateSetting,
      @NonNull SettingsNormalLayout odometerSetting) {
    this.rootView = rootView;
    this.carBrandSetting = carBrandSetting;
    this.carTypeSetting = carTypeSetting;
    this.licencePlateSetting = licencePlateSetting;
    this.odometerSetting = odometerSetting;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
