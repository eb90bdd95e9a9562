/*
 * Single-argument callback that keeps one captured object in b_4 and reads it according to tag a.
 * Tag 0 forwards a Float to LazyListState.c with the captured list state. Tag 1 reacts to a
 * vehicle profile for an onboarding activity. Any other tag reloads route reports when it is
 * handed an error.
 */
package androidx.compose.foundation.lazy;

import app.talvera.onboarding.TalveRaOnboardingViewModel;

import app.vehicle.VehicleProfileStore;

import kotlin.jvm.functions.Function1;

import nl.talririx.features.talvera.onboarding.TalveRaOnBoardingActivity;
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile;

import route.reports.ReportsOnRouteManager;

public final class b0_2 implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int a;
    public final Object b_4;

    public b0_2(Object obj, int i) {
        this.a = i;
        this.b_4 = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return LazyListState.c((LazyListState) this.b_4, (Float) obj);
            case 1:
                TalveRaOnBoardingActivity activity = (TalveRaOnBoardingActivity) this.b_4;
                BaseVehicleProfile baseVehicleProfile = (BaseVehicleProfile) obj;
                int stable = TalveRaOnBoardingActivity.$stable;
                // Only a null profile triggers the fallback, which sets the view model's
                // vehicleProfile to the store's current profile; a non-null profile leaves it
                // unchanged.
                if (baseVehicleProfile == null) {
                    ((TalveRaOnboardingViewModel) activity.viewModel.getValue()).vehicleProfile.setValue(((VehicleProfileStore) VehicleProfileStore.INSTANCE.getInstance(activity)).currentProfile);
                }
                return kotlin.Unit.INSTANCE;
            default:
                ReportsOnRouteManager manager = (ReportsOnRouteManager) this.b_4;
                Throwable error = (Throwable) obj;
                // Reports are reloaded for the manager's currently selected route, whatever the
                // error was.
                manager.loadReports(manager.selectedRoute);
                return kotlin.Unit.INSTANCE;
        }
    }
}
