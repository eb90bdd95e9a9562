package androidx.compose.foundation.layout;

import android.location.Location;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import nl.talririx.fmcore.models.data.destinations.Destination;

import app.melsavik.MelsaVikCallback;
import app.melsavik.MelsaVikRouteManager;

import kotlin.Unit;

/**
 * Two-argument callback. Id 0 forwards to ContextualFlowColumnOverflow.Companion.b. Any other id
 * requests a route suggestion for a Destination and name, with b as the route manager and c as the
 * Location.
 */
public final class MelsaVikRouteRequestLambda implements Function2 {
    // Selects which lambda body invoke runs.
    public final int a;
    public final Object b;
    public final Object c;

    public MelsaVikRouteRequestLambda(int id, Object first, Object second) {
        a = id;
        b = first;
        c = second;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int id = a;
        Object c = this.c;
        Object b = this.b;
        switch (id) {
            case 0:
                throw new UnsupportedOperationException(); // the library's own lambda (the library runs its own); never built here
            default:
                {
                    MelsaVikRouteManager manager = (MelsaVikRouteManager) b;
                    Location location = (Location) c;
                    Destination destination = (Destination) first;
                    String name = (String) second;
                    // A null destination passes a null location rather than failing here. When the
                    // destination, its location or the name is missing, the listener gets
                    // onMelsaVikFailed. With no listener set, nothing is reported.
                    Location destinationLocation = destination != null ? destination.getLocation() : null;
                    if (destination != null && destinationLocation != null && name != null) {
                        new MelsaVikCallback(manager, location, name).invoke(destination, destinationLocation, name);
                    } else {
                        MelsaVikRouteManager.MelsaVikListener listener = manager.getListener();
                        if (listener != null) {
                            listener.onMelsaVikFailed();
                            Unit result = Unit.INSTANCE;
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
