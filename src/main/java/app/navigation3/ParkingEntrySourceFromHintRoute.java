/*
 * Returns, on each invoke, the serializer from
 * ParkingEntrySource.FromHint.createFromHintSerializer, wrapped as a Kotlin Function0.
 */
package app.navigation3;

import kotlin.jvm.functions.Function0;

import nl.talririx.parking.domain.navigation.ParkingEntrySource;

public final class ParkingEntrySourceFromHintRoute implements Function0 {

    @Override
    public final Object invoke() {
        return ParkingEntrySource.FromHint.createFromHintSerializer();
    }
}
