/*
 * Error callback that hands any ParseException it receives to
 * UserAccountFM.logNorsavexEnabledError; it keeps no state, so instances are interchangeable.
 */
package account;

import com.parse.ParseException;

import nl.talririx.models.data.account.UserAccountFM;

import callbacks.ErrorCallback;

public final class NorsavexEnabledErrorHandler implements ErrorCallback {
    public NorsavexEnabledErrorHandler() {
    }

    @Override
    public final void handle(ParseException parseException) {
        UserAccountFM.logNorsavexEnabledError(parseException);
    }
}
