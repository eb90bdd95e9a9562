/*
 * Returns, on each invoke, the serializer from
 * ParkingSubDestinations.Onboarding.createSerializer12, wrapped as a Kotlin Function0.
 */
package app.navigation3;

import kotlin.jvm.functions.Function0;

import nl.talririx.parking.domain.navigation.ParkingSubDestinations;

public final class ParkingSubOnboardingRoute implements Function0 {

    @Override
    public final Object invoke() {
        return ParkingSubDestinations.Onboarding.createSerializer12();
    }
}
