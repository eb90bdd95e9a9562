package androidx.navigation.compose;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import functions2.l_2;

import nl.talririx.fmcore.data.model.vehicle.CarVehicleProfile;

import settings.SettingsViewModel;

import yb.b0_2;

public final class n implements l_2 {
    public final int a;
    public final Object b;

    public n(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // The tag fixed at construction decides how the held object is cast; a tag that mismatches
        // it fails with ClassCastException.
        switch (this.a) {
            case 0:
                return NavHostKt.z((l_2) this.b, (AnimatedContentTransitionScope) obj);
            case 1:
                MutableLiveData mutableLiveData = (MediatorLiveData) this.b;
                CarVehicleProfile carVehicleProfile = (CarVehicleProfile) obj;
                // A null profile is dropped, so the live data keeps its last value instead of
                // being cleared.
                if (carVehicleProfile != null) {
                    mutableLiveData.setValue(carVehicleProfile);
                }
                return b0_2.a;
            default:
                ((SettingsViewModel) this.b).setBannerVisible((Boolean) obj);
                return b0_2.a;
        }
    }
}
