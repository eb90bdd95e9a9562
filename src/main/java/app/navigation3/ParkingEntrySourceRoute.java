/*
 * Wraps ParkingEntrySource.createSerializer in a Kotlin Function0, so callers get that serializer
 * only when they invoke it.
 */
package app.navigation3;

import kotlin.jvm.functions.Function0;

import nl.talririx.parking.domain.navigation.ParkingEntrySource;

public final class ParkingEntrySourceRoute implements Function0 {

    @Override
    public final Object invoke() {
        return ParkingEntrySource.createSerializer();
    }
}
