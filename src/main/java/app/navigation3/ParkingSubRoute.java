/*
 * The index given at construction decides what invoke returns. Index 0 gives the serializer from
 * ParkingSubDestinations.createSerializer, and every other value, such as 1 or -1, gives
 * Unit.INSTANCE.
 */
package app.navigation3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nl.talririx.parking.domain.navigation.ParkingSubDestinations;

public final class ParkingSubRoute implements Function0 {

    public final int index;

    public ParkingSubRoute(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {

        switch (index) {
            case 0:
                return ParkingSubDestinations.createSerializer();
            default:
                return Unit.INSTANCE;
        }
    }
}
