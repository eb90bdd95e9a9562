/*
 * On every preference change it dismisses the country picker. Both the key and the new boolean are
 * ignored.
 */
package app.bottomsheet;

import app.callbacks3.PreferenceChangeListener;

public final class PreferenceDismissListener implements PreferenceChangeListener {
    public final CountryPickerViewModel viewModel;

    public PreferenceDismissListener(CountryPickerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onPreferenceChanged(String str, boolean z) {
        this.viewModel.dismiss();
    }
}
