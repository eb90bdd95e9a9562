/*
 * Holds the views of a country-entry screen: a scroll-view root, a label, a country picker with
 * text input and a submit button. Instances come only from the constructor, which stores each view
 * as given.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.views.SelectCountryWithEditTextView;
import nl.talririx.views.nightmode.NightmodeScrollView;

public final class CountrySearchBinding implements ViewBinding {
  @NonNull
  public final NightmodeScrollView rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final SelectCountryWithEditTextView countryInput;

  @NonNull
  public final MultiButton submitButton;

  public CountrySearchBinding(@NonNull final NightmodeScrollView rootView,
      @NonNull final TextView labelText,
      @NonNull final SelectCountryWithEditTextView countryInput,
      @NonNull final MultiButton submitButton) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.countryInput = countryInput;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the scroll view, which is the outermost view of this layout.
    return rootView;
  }
}
