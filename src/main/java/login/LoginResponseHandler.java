/*
 * Turns a LoginResponse into a flow of Unit results that signal success or failure.
 */
package login;

import kotlinx.coroutines.flow.Flow;
import nl.talririx.account.data.api.model.login.LoginResponse;
import kotlin.Unit;
import kotlin.Result;

public interface LoginResponseHandler {
    Flow<Result<Unit>> handleResponse(LoginResponse loginResponse);
}
