/*
 * One no-argument action whose behaviour, and the types of its two captured objects, depend on
 * which.
 */
package app.distance;

import android.location.Location;

import androidx.navigation.NavController;

import app.core.coroutines.LocationUtils;

import kotlin.jvm.functions.Function0;

import pro.ProType;

import nl.talririx.fmcore.data.model.reports.SpeedCam;

import kotlin.Unit;

public final class ReportNavigationAction implements Function0 {
    public final int which;
    public final Object first;
    public final Object second;

    public ReportNavigationAction(int which, Object first, Object second) {
        this.which = which;
        this.first = first;
        this.second = second;
    }

    // Case 0 gives the distance to a speed camera; otherwise navigates to a home route.
    @Override
    public final Object invoke() {
        switch (which) {
            case 0:
                // Expects first to be a Location and second a SpeedCam; any other types throw
                // ClassCastException.
                return LocationUtils.distanceBetween((Location) first, ((SpeedCam) second).getLocation());
            // Any value other than 0 lands here: first must be a NavController, the route is
            // "home/" plus the ProType key, and popUpTo(0) with inclusive set is applied to the
            // navigation.
            default:
                ((NavController) first).navigate("home/".concat(((ProType) second).key()), builder -> { builder.popUpTo(0, popUpTo -> { popUpTo.setInclusive(true); return Unit.INSTANCE; }); return Unit.INSTANCE; });
                return Unit.INSTANCE;
        }
    }
}
