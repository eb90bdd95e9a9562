/*
 * Groups the views of a country-selection screen into final fields: a scroll-view root, a submit
 * button, title and message texts, a country picker, a second scroll view and a constraint layout.
 * The constructor copies each argument into its field and does no lookup or checking of its own,
 * so the caller must pass views already found in the same inflated hierarchy.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.SelectCountryWithEditTextView;
import nl.talririx.views.nightmode.NightmodeScrollView;

public final class CountrySelectBinding implements ViewBinding {
  @NonNull
  public final NightmodeScrollView rootView;

  @NonNull
  public final MultiButton submitButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SelectCountryWithEditTextView countryInput;

  @NonNull
  public final NightmodeTextView messageText;

  /**
   * This field has the same type as rootView, but getRoot returns rootView, never this one.
   */
  @NonNull
  public final NightmodeScrollView contentScroll;

  @NonNull
  public final NightmodeConstraintLayout rootLayout;

  public CountrySelectBinding(@NonNull final NightmodeScrollView rootView,
      @NonNull final MultiButton submitButton,
      @NonNull final TextView titleText, @NonNull final SelectCountryWithEditTextView countryInput,
      @NonNull final NightmodeTextView messageText, @NonNull final NightmodeScrollView contentScroll,
      @NonNull final NightmodeConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.countryInput = countryInput;
    this.messageText = messageText;
    this.contentScroll = contentScroll;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
