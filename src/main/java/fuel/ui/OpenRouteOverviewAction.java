/*
 * Builds a route overview request for a fuel station. invoke wraps the station's location and name
 * in a Destination and puts it in an Intent aimed at MainActivity with action routeOverview. It
 * then hands that Intent to the onLaunch callback instead of starting it itself.
 */
package fuel.ui;

import android.content.Context;
import android.content.Intent;
import fuel.model.FuelStation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import nl.talririx.fmcore.models.data.destinations.Destination;
import nl.talririx.fmx.activities.main.MainActivity;

public final class OpenRouteOverviewAction implements Function0<Unit> {
    public final Context $context;
    public final Function1 $onLaunch;
    public final FuelStation $station;

    public OpenRouteOverviewAction(FuelStation fuelStation, Context context, Function1 function1) {
        this.$station = fuelStation;
        this.$context = context;
        this.$onLaunch = function1;
    }

    @Override
    public final Unit invoke() {
        Destination destination = new Destination();
        FuelStation fuelStation = this.$station;
        Context context = this.$context;
        Function1 function1 = this.$onLaunch;
        // The station is read only when the action runs, so a null station throws
        // NullPointerException here.
        destination.setLocation(fuelStation.location);
        destination.setLocationName(fuelStation.name);
        Intent intent = new Intent(context, (Class<?>) MainActivity.class);
        // Starting an activity from a non-activity Context needs FLAG_ACTIVITY_NEW_TASK, so the
        // launch works whatever Context was captured.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("routeOverview");
        intent.putExtra("destination", destination);
        // The callback decides how to launch, and this action never calls startActivity.
        function1.invoke(intent);
        return Unit.INSTANCE;
    }
}
