/*
 * No-argument function whose constructor index picks the result. Index 0 gives the History
 * destination's object serializer, and every other index makes invoke return the boxed Integer 2.
 */
package app.navigation3;

import kotlin.jvm.functions.Function0;

import nl.talririx.parking.domain.navigation.ParkingDestinations;

public final class ParkingHistoryRoute implements Function0 {

    public final int index;

    public ParkingHistoryRoute(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {

        switch (index) {
            case 0:
                return ParkingDestinations.History.objectSerializer();
            default:
                return 2;
        }
    }
}
