package login;

import flow.transform.g_2;
import nl.talririx.account.data.api.model.login.LoginResponse;
import yb.b0_2;
import yb.n;

/**
 * Maps one LoginResponse to the result handed back to the caller.
 */
public interface LoginResponseHandler {
    g_2<n<b0_2>> handleResponse(LoginResponse loginResponse);
}
