/*
 * Callback that receives a list of country codes and applies it to the country input of the
 * fragment's CountrySearchBinding. It stores the list on the view, refreshes the flag text,
 * re-applies the label and rebinds the open-list button to a SelectCountryClickListener.
 */
package app.talvera.settings;

import java.util.List;

import app.databinding.CountrySearchBinding;

import app.ui3.SelectCountryClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nl.talririx.features.talvera.main.settings.TalveRaLicensePlateSettingsFragment;
import nl.talririx.fmcore.data.enums.UserCountries;
import nl.talririx.views.SelectCountryWithEditTextView;

public final class CountryListObserver implements Function1 {
    public final TalveRaLicensePlateSettingsFragment fragment;

    public CountryListObserver(TalveRaLicensePlateSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object $result) {
        List result = (List) $result;
        CountrySearchBinding binding = (CountrySearchBinding) this.fragment.getBinding();
        // When the fragment has no binding, the list is dropped and no view is touched.
        if (binding != null) {
            SelectCountryWithEditTextView view = binding.countryInput;
            view.setCountryCodes(result);
            // The flag is read after setCountryCodes, so it comes from whatever code the view
            // holds once the new list is applied.
            view.getFlagText().setText(UserCountries.getFlag(Integer.valueOf(view.getCountryCode())));
            String labelText = view.getLabelText();
            if (labelText != null) {
                view.getInputLayout().setLabel(labelText);
            }
            view.getOpenListButton().setOnClickListener(new SelectCountryClickListener(view));
        }
        return Unit.INSTANCE;
    }
}
