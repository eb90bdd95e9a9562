/*
 * Callback that fills the licence plate form from a BaseVehicleProfile by writing the plate into
 * the country input's text field and setting its country code. Each step fetches the binding again
 * and skips itself if the binding, input or text field is null, so nothing happens once the
 * fragment's view is gone.
 */
package app.talvera.onboarding;

import android.widget.TextView;

import app.databinding.CountrySelectBinding;

import kotlin.jvm.functions.Function1;

import nl.talririx.features.talvera.onboarding.TalveRaOnboardingLicensePlateFragment;
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile;
import nl.talririx.views.SelectCountryWithEditTextView;

import kotlin.Unit;

public final class LicensePlateProfileCallback implements Function1
{
  public final TalveRaOnboardingLicensePlateFragment fragment;
  
  public LicensePlateProfileCallback(TalveRaOnboardingLicensePlateFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final Object invoke(Object value)
  {
    BaseVehicleProfile profile = (BaseVehicleProfile)value;
    CountrySelectBinding binding = fragment.getBinding();
    if (binding != null)
    {
      SelectCountryWithEditTextView countryInput = binding.countryInput;
      if (countryInput != null)
      {
        TextView editText = countryInput.getEditText();
        if (editText != null) {
          editText.setText(profile.getLicensePlate());
        }
      }
    }
    // The country code is applied apart from the text step, so a missing text field still leaves
    // the country set.
    CountrySelectBinding binding1 = fragment.getBinding();
    if (binding1 != null)
    {
      SelectCountryWithEditTextView countryInput = binding1.countryInput;
      if (countryInput != null) {
        countryInput.setCountryCode(profile.getLicensePlateCountry());
      }
    }
    return Unit.INSTANCE;
  }
}
