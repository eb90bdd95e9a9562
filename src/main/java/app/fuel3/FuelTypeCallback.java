/*
 * Preference-change listener handed to UserProfile.setFuelType; whatever key and flag it receives,
 * it publishes its stored fuel type to the view model's selectedFuelTypeFlow.
 */
package app.fuel3;

import app.callbacks3.PreferenceChangeListener;

import fuel.enums.FuelType;

public final class FuelTypeCallback implements PreferenceChangeListener {
    public final FuelViewModel viewModel;
    public final FuelType fuelType;

    public FuelTypeCallback(FuelViewModel fuelViewModel, FuelType fuelType) {
        this.viewModel = fuelViewModel;
        this.fuelType = fuelType;
    }

    @Override
    public final void onPreferenceChanged(String key, boolean flag) {
        this.viewModel.selectedFuelTypeFlow.setValue(this.fuelType);
    }
}
