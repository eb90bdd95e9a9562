package app.distance;

import android.location.Location;

import androidx.compose.material.h7_2;
import androidx.navigation.NavController;

import app.core.coroutines.LocationUtils;

import kotlin.jvm.functions.Function0;

import home.HomeDestination;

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
                // first must be a Location and second a SpeedCam; the result is the distance
                // between them.
                return LocationUtils.distanceBetween((Location) first, ((SpeedCam) second).getLocation());
            default:
                ((NavController) first).navigate("home/".concat(((HomeDestination) second).getRoute()), new h7_2(1));
                return Unit.INSTANCE;
        }
    }
}
