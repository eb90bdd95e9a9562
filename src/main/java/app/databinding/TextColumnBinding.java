/*
 * Holds three NightmodeTextViews in a NightmodeLinearLayout root. The constructor stores them as
 * first, second and third, and getRoot returns the root. The three parameters share one type, so
 * their order is all that tells them apart.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.nightmode.NightmodeLinearLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

public final class TextColumnBinding implements ViewBinding {
  @NonNull
  public final NightmodeLinearLayout rootView;

  @NonNull
  public final NightmodeTextView firstText;

  @NonNull
  public final NightmodeTextView secondText;

  @NonNull
  public final NightmodeTextView thirdText;

  public TextColumnBinding(@NonNull NightmodeLinearLayout rootView,
      @NonNull NightmodeTextView firstText, @NonNull NightmodeTextView secondText,
      @NonNull NightmodeTextView thirdText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
