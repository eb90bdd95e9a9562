package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.nightmode.NightmodeSpinner;
import nl.talririx.views.settings.SettingsNormalLayout;

/**
 * Holds typed view references for a layout rooted at a ScrollView. All fields are final and
 * non-null once constructed.
 */
public final class SettingsScrollBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final NightmodeSpinner spinnerFirst;

  @NonNull
  public final NightmodeSpinner spinnerSecond;

  @NonNull
  public final NightmodeTextView textFirst;

  @NonNull
  public final NightmodeTextView textSecond;

  @NonNull
  public final NightmodeTextView textThird;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final MultiButton button;

  @NonNull
  public final SettingsNormalLayout settingsFirst;

  @NonNull
  public final SettingsNormalLayout settingsSecond;

  @NonNull
  public final NightmodeTextView textFourth;

  @NonNull
  public final NightmodeSpinner spinnerFourth;

  @NonNull
  public final NightmodeSpinner spinnerThird;

  /**
   * Arguments are positional and many share a type: four NightmodeSpinner, four NightmodeTextView
   * and two SettingsNormalLayout. A swapped pair compiles but binds the wrong view. Parameter
   * order does not follow field order.
   */
  public SettingsScrollBinding(@NonNull ScrollView rootView, @NonNull NightmodeSpinner spinnerFirst,
      @NonNull NightmodeSpinner spinnerSecond, @NonNull NightmodeTextView textFirst,
      @NonNull NightmodeTextView textSecond, @NonNull SettingsNormalLayout settingsFirst,
      @NonNull MultiButton button, @NonNull AppCompatSeekBar seekBar, @NonNull NightmodeTextView textThird,
      @NonNull SettingsNormalLayout settingsSecond, @NonNull NightmodeSpinner spinnerThird,
      @NonNull NightmodeTextView textFourth, @NonNull NightmodeSpinner spinnerFourth) {
    this.rootView = rootView;
    this.spinnerFirst = spinnerFirst;
    this.spinnerSecond = spinnerSecond;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.settingsFirst = settingsFirst;
    this.button = button;
    this.seekBar = seekBar;
    this.textThird = textThird;
    this.settingsSecond = settingsSecond;
    this.spinnerThird = spinnerThird;
    this.textFourth = textFourth;
    this.spinnerFourth = spinnerFourth;
  }

  /**
   * Returns the ScrollView itself, widened to View as the ViewBinding contract requires.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
