/*
 * Defers a call to ParseLoginResponseHandler$handleResponse$1.sendUnitResult with the captured
 * request until invoke runs, then returns that call's result.
 */
package nl.talririx.account.data;

import app.channels.s;

public final class LoginResponseAction implements kotlin.jvm.functions.Function0 {
    public final s request;

    public LoginResponseAction(s request) {
        this.request = request;
    }

    @Override
    public Object invoke() {
        return ParseLoginResponseHandler$handleResponse$1.sendUnitResult(this.request);
    }
}
