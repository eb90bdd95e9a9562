/*
 * Returns, on each invoke, the serializer from ParkingHistoryDestinations.createSerializer,
 * wrapped as a Kotlin Function0.
 */
package app.navigation3;

import kotlin.jvm.functions.Function0;

import nl.talririx.parking.domain.navigation.ParkingHistoryDestinations;

public final class ParkingHistoryDestinationsRoute implements Function0 {

    @Override
    public final Object invoke() {
        return ParkingHistoryDestinations.createSerializer();
    }
}
