/*
 * Returns, on each invoke, the serializer from
 * ParkingSubDestinations.ActivatePhoneNumber.createSerializer7, wrapped as a Kotlin no-argument
 * Function0.
 */
package app.navigation3;

import kotlin.jvm.functions.Function0;

import nl.talririx.parking.domain.navigation.ParkingSubDestinations;

public final class ParkingSubActivatePhoneNumberRoute implements Function0 {

    @Override
    public final Object invoke() {
        return ParkingSubDestinations.ActivatePhoneNumber.createSerializer7();
    }
}
