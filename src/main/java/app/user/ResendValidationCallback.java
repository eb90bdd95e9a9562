/*
 * Forwards the result of a Parse function call to a listener exactly once: on error it logs the
 * exception under "resendValidation" and reports its code with false; on success it reports 0 with
 * true.
 */
package app.user;

import app.account2.AccountManager;
import app.feature.payment.ForwardingListener;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import statistics2.ParseErrorHandler;

public final class ResendValidationCallback implements FunctionCallback<Object> {
    public final ForwardingListener callback;
    public final AccountManager user;

    public ResendValidationCallback(ForwardingListener callback, AccountManager user) {
        this.callback = callback;
        this.user = user;
    }

    @Override // com.parse.FunctionCallback
    public final void done(Object result, ParseException exception) {
        ForwardingListener listener = this.callback;
        if (exception != null) {
            ParseErrorHandler.logParseError(this.user.context, exception, "resendValidation");
            listener.onChanged(exception.getCode(), false);
            // Returning here keeps the success report from also reaching the listener.
            return;
        }
        listener.onChanged(0, true);
    }
}
