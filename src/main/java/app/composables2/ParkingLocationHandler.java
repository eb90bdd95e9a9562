/*
 * Function1 that picks its behaviour from a type and casts a single payload to match. Type 0
 * treats the payload as a MutableState and serves as a job completion handler. Every other type
 * treats the payload as a Parking4411Service and forwards location updates to it.
 */
package app.composables2;

import android.location.Location;

import androidx.compose.runtime.MutableState;

import nl.talririx.services.parking.Parking4411Service;

public final class ParkingLocationHandler implements kotlin.jvm.functions.Function1 {
    public final int type;
    public final Object payload;

    public ParkingLocationHandler(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object p) {
        int type = this.type;
        Object payload = this.payload;
        switch (type) {
            case 0: {
                MutableState it = (MutableState) payload;
                // The completion cause is ignored: it is null on normal completion and set on
                // failure or cancellation, and the state becomes false either way.
                Throwable e = (Throwable) p;
                it.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Parking4411Service service = (Parking4411Service) payload;
                Location location = (Location) p;
                // Returns the service's result for this location instead of Unit.
                return Parking4411Service.handleLocationUpdate(service, location);
            }
        }
    }
}
