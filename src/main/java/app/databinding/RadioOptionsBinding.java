/*
 * Holds a RadioGroup with three RadioButtons inside a NightmodeConstraintLayout root. The
 * constructor stores the references as given, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;

public final class RadioOptionsBinding implements ViewBinding {
  @NonNull
  public final NightmodeConstraintLayout rootView;

  /**
   * A RadioGroup keeps at most one of its direct RadioButton children checked, so when the three
   * options are its children they act as one exclusive choice.
   */
  @NonNull
  public final RadioGroup group;

  @NonNull
  public final RadioButton firstOption;

  @NonNull
  public final RadioButton secondOption;

  @NonNull
  public final RadioButton thirdOption;

  public RadioOptionsBinding(@NonNull NightmodeConstraintLayout rootView,
      @NonNull RadioGroup group, @NonNull RadioButton firstOption,
      @NonNull RadioButton secondOption, @NonNull RadioButton thirdOption) {
    this.rootView = rootView;
    this.group = group;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
