/*
 * Error callback that passes the ParseException of a failed call straight to
 * UserAccountFM.logDotLinkError; it holds no state.
 */
package account;

import com.parse.ParseException;

import nl.talririx.models.data.account.UserAccountFM;

import callbacks.ErrorCallback;

public final class DotLinkErrorHandler implements ErrorCallback {
    public DotLinkErrorHandler() {
    }

    @Override
    public final void handle(ParseException parseException) {
        UserAccountFM.logDotLinkError(parseException);
    }
}
