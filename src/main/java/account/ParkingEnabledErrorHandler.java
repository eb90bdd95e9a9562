/*
 * Error callback that passes the ParseException of a failed call straight to
 * UserAccountFM.logParkingEnabledError; it keeps no state.
 */
package account;

import com.parse.ParseException;

import nl.talririx.models.data.account.UserAccountFM;

import callbacks.ErrorCallback;

public final class ParkingEnabledErrorHandler implements ErrorCallback {
    public ParkingEnabledErrorHandler() {
    }

    @Override
    public final void handle(ParseException parseException) {
        UserAccountFM.logParkingEnabledError(parseException);
    }
}
