/*
 * Collects the rows of a settings screen under a NightmodeConstraintLayout: two negative-button
 * rows, six normal rows, one edit-text row and a ComposeView host. The constructor receives the
 * views as one long positional list and stores each in the field of the same name; getRoot returns
 * the screen root. Nothing here finds views by id, so the caller alone decides which view fills
 * which slot.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.views.settings.SettingsEditTextWithoutButtonLayout;
import nl.talririx.views.settings.SettingsNegativeButtonLayout;
import nl.talririx.views.settings.SettingsNormalLayout;

public final class SettingsScreenBinding2 implements ViewBinding {
  @NonNull
  public final NightmodeConstraintLayout rootView;

  @NonNull
  public final SettingsNegativeButtonLayout firstNegativeSetting;

  @NonNull
  public final SettingsNegativeButtonLayout secondNegativeSetting;

  @NonNull
  public final SettingsNormalLayout firstSetting;

  @NonNull
  public final SettingsNormalLayout secondSetting;

  /**
   * composeHost sits between the second and third normal rows in the parameter list. Compose
   * content for that spot is set on this view.
   */
  @NonNull
  public final ComposeView composeHost;

  @NonNull
  public final SettingsNormalLayout thirdSetting;

  @NonNull
  public final SettingsNormalLayout fourthSetting;

  @NonNull
  public final SettingsEditTextWithoutButtonLayout editTextSetting;

  @NonNull
  public final SettingsNormalLayout fifthSetting;

  @NonNull
  public final SettingsNormalLayout sixthSetting;

  /**
   * Six parameters share SettingsNormalLayout and two share SettingsNegativeButtonLayout, so the
   * compiler cannot catch swapped rows. Keep firstSetting through sixthSetting in order, with
   * composeHost and editTextSetting in their declared places.
   */
  public SettingsScreenBinding2(@NonNull NightmodeConstraintLayout rootView,
      @NonNull SettingsNegativeButtonLayout firstNegativeSetting,
      @NonNull SettingsNegativeButtonLayout secondNegativeSetting,
      @NonNull SettingsNormalLayout firstSetting, @NonNull SettingsNormalLayout secondSetting,
      @NonNull ComposeView composeHost, @NonNull SettingsNormalLayout thirdSetting,
      @NonNull SettingsNormalLayout fourthSetting,
      @NonNull SettingsEditTextWithoutButtonLayout editTextSetting,
      @NonNull SettingsNormalLayout fifthSetting, @NonNull SettingsNormalLayout sixthSetting) {
    this.rootView = rootView;
    this.firstNegativeSetting = firstNegativeSetting;
    this.secondNegativeSetting = secondNegativeSetting;
    this.firstSetting = firstSetting;
    this.secondSetting = secondSetting;
    this.composeHost = composeHost;
    this.thirdSetting = thirdSetting;
    this.fourthSetting = fourthSetting;
    this.editTextSetting = editTextSetting;
    this.fifthSetting = fifthSetting;
    this.sixthSetting = sixthSetting;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
