/*
 * Error callback that passes the ParseException of a failed call straight to
 * UserAccountFM.logTwoLinkError; it holds no state.
 */
package account;

import com.parse.ParseException;

import nl.talririx.models.data.account.UserAccountFM;

import callbacks.ErrorCallback;

public final class TwoLinkErrorHandler implements ErrorCallback {
    public TwoLinkErrorHandler() {
    }

    @Override
    public final void handle(ParseException parseException) {
        UserAccountFM.logTwoLinkError(parseException);
    }
}
