/*
 * Runs one of two actions on a captured target, chosen by mode. Mode 0 hands the integer argument
 * and the target to LazyGridIntervalContent.e. Any other mode treats the target as the onboarding
 * fragment and the argument as a vehicle profile, copying the profile's make into the brand input
 * and its model into the type input.
 */
package androidx.compose.foundation.lazy.grid;

import nl.talririx.features.talvera.onboarding.TalveRaOnboardingVehicleInformationFragment;
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile;
import nl.talririx.views.nightmode.NightmodeEditText;

import app.databinding.DeviceSoundSection;

import kotlin.Unit;

public final class j implements kotlin.jvm.functions.Function1 {
    public final int a;
    public final Object b;

    public j(Object target, int mode) {
        this.a = mode;
        this.b = target;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (a) {
            case 0:
                return LazyGridIntervalContent.e((Integer) p1, b);
            default:
                TalveRaOnboardingVehicleInformationFragment fragment =
                        (TalveRaOnboardingVehicleInformationFragment) b;

                BaseVehicleProfile vehicle = (BaseVehicleProfile) p1;
                String brand = vehicle.getMake();
                String model = vehicle.getModel();

                // Fill both inputs and move the cursor to the end of each.
                DeviceSoundSection binding = (DeviceSoundSection) fragment.getBinding();
                // When the binding is null, the profile is ignored and Unit is still returned, so
                // callers see no difference.
                if (binding != null) {
                    NightmodeEditText brandField = binding.edtBrand;
                    brandField.setText(brand);
                    // Selecting at the length puts the cursor after the last character. For a
                    // five-letter make, the selection is index 5.
                    brandField.setSelection(brandField.length());

                    NightmodeEditText modelField = binding.edtType;
                    modelField.setText(model);
                    modelField.setSelection(modelField.length());
                }
                return Unit.INSTANCE;
        }
    }
}
