/*
 * Implements a one-argument Kotlin function whose branch is picked by the int tag a, with b
 * holding the receiver for that branch. Tag 1 pushes each non-null vehicle profile into the
 * LiveData held in b. Any tag other than 0 or 1 forwards the Boolean argument to the settings view
 * model's banner visibility.
 */
package androidx.navigation.compose;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function1;

import nl.talririx.fmcore.data.model.vehicle.CarVehicleProfile;

import settings.SettingsViewModel;

import kotlin.Unit;

public final class VibrationSettingsScrollLambda implements Function1 {
    public final int a;
    public final Object b;

    public VibrationSettingsScrollLambda(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                throw new UnsupportedOperationException(); // the library's own lambda (the library runs its own); never built here
            case 1:
                MutableLiveData mutableLiveData = (MediatorLiveData) this.b;
                CarVehicleProfile carVehicleProfile = (CarVehicleProfile) obj;
                // A null profile is dropped, so the LiveData keeps its last value rather than
                // being cleared.
                if (carVehicleProfile != null) {
                    mutableLiveData.setValue(carVehicleProfile);
                }
                return Unit.INSTANCE;
            default:
                ((SettingsViewModel) this.b).setBannerVisible((Boolean) obj);
                return Unit.INSTANCE;
        }
    }
}
