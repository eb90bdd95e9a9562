/*
 * Function adapter that casts its argument to SessionResponse and returns the result of
 * Parking4411Service$obtainActiveSessionFromServer$1.cancelJob for it; any other argument type
 * throws ClassCastException.
 */
package nl.talririx.services.parking;

import kotlin.jvm.functions.Function1;

import ui.dialogs2.SessionResponse;

public final class ActiveSessionMapper implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        return Parking4411Service$obtainActiveSessionFromServer$1.cancelJob((SessionResponse) obj);
    }
}
