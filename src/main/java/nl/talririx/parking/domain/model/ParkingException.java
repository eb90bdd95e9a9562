/*
 * Checked exception that converts its message to a Parking4411Error through the companion's
 * fromMessage lookup.
 */
package nl.talririx.parking.domain.model;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public class ParkingException extends Exception {
    public static final int $stable = 8;

    public final Parking4411Error toError() {
        return Parking4411Error.Companion.fromMessage(getMessage());
    }
}
