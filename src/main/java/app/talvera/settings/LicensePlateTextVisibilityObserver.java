/*
 * Callback that takes an integer and shows the fragment's label text only when that integer is 0.
 * For example, 0 passes true to setVisible and 3 passes false.
 */
package app.talvera.settings;

import android.widget.TextView;

import app.core.coroutines.ViewUtils;
import app.databinding.CountrySearchBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nl.talririx.features.talvera.main.settings.TalveRaLicensePlateSettingsFragment;

public final class LicensePlateTextVisibilityObserver implements Function1 {
    public final TalveRaLicensePlateSettingsFragment fragment;

    public LicensePlateTextVisibilityObserver(TalveRaLicensePlateSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object $result) {
        // Unboxing throws NullPointerException if the callback receives null.
        int result = (Integer) $result;
        CountrySearchBinding binding = (CountrySearchBinding) this.fragment.getBinding();
        // Nothing happens when there is no binding or the binding has no labelText view.
        if (binding != null) {
            TextView labelText = binding.labelText;
            if (labelText != null) {
                ViewUtils.setVisible(labelText, result == 0, true);
            }
        }
        return Unit.INSTANCE;
    }
}
