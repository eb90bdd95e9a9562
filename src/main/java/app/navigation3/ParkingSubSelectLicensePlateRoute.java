/*
 * No-argument function whose fixed constructor index selects the result. Index 0 gives the
 * SelectLicensePlate serializer from createSerializer14, and any other index gives Unit.
 */
package app.navigation3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nl.talririx.parking.domain.navigation.ParkingSubDestinations;

public final class ParkingSubSelectLicensePlateRoute implements Function0 {

    public final int index;

    public ParkingSubSelectLicensePlateRoute(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {

        // The index never changes after construction, so every invoke on one instance takes the
        // same branch.
        switch (index) {
            case 0:
                return ParkingSubDestinations.SelectLicensePlate.createSerializer14();
            default:
                return Unit.INSTANCE;
        }
    }
}
