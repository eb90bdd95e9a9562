package onboarding.navigation;

import android.content.Context;

import androidx.compose.material.c2_2;
import androidx.navigation.NavHostController;

import destination.LocationDestination;

import yb.b0_2;

public final class LocationPermissionAction2 implements nc.a_2 {
    public final Context context;
    public final nc.a_2 onGranted;
    public final NavHostController navController;

    public LocationPermissionAction2(Context context, nc.a_2 onGranted, NavHostController navController) {
        this.context = context;
        this.onGranted = onGranted;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // 0 is PackageManager.PERMISSION_GRANTED; only fine location counts, so an app with coarse
        // location alone still opens the location screen.
        if (this.context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0) {
            this.onGranted.invoke();
        } else {
            // Without the grant, onGranted is never called here; the user is sent to the location
            // destination instead.
            LocationDestination destination = LocationDestination.INSTANCE;
            c2_2 action = new c2_2(6);
            this.navController.navigate(destination, action);
        }
        return b0_2.a;
    }
}
