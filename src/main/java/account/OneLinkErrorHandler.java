/*
 * Error callback that passes the ParseException of a failed call straight to
 * UserAccountFM.logOneLinkError; it holds no state.
 */
package account;

import com.parse.ParseException;

import nl.talririx.models.data.account.UserAccountFM;

import callbacks.ErrorCallback;

public final class OneLinkErrorHandler implements ErrorCallback {
    public OneLinkErrorHandler() {
    }

    @Override
    public final void handle(ParseException parseException) {
        UserAccountFM.logOneLinkError(parseException);
    }
}
