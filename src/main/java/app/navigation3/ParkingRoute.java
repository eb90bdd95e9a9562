/*
 * Returns, on each invoke, the serializer from ParkingDestinations.Companion, wrapped as a Kotlin
 * Function0.
 */
package app.navigation3;

import kotlin.jvm.functions.Function0;

import nl.talririx.parking.domain.navigation.ParkingDestinations;

public final class ParkingRoute implements Function0 {

    @Override
    public final Object invoke() {
        return ParkingDestinations.Companion.serializer();
    }
}
