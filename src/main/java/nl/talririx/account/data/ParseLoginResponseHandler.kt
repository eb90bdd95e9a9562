/*
 * Turns the session token of a login response into an active Parse user session and reports the
 * outcome as a single Result in a Flow. handleResponse starts becomeInBackground inside
 * callbackFlow. On success it updates the AccountManager state and emits only after push-token
 * registration calls back. On failure it logs and emits the error. The flow never closes itself
 * after emitting, so collectors must stop it, for example with first().
 */
package nl.talririx.account.data

import app.account2.AccountManager
import app.analytics2.AnalyticsLogger
import app.log2.AppLog
import com.parse.ParseUser
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import login.LoginResponseHandler
import nl.talririx.account.data.api.model.login.LoginResponse

class ParseLoginResponseHandler @Inject constructor(
    val accountManager: AccountManager,
) : LoginResponseHandler {

    override fun handleResponse(
        response: LoginResponse,
    ): Flow<Result<Unit>> = callbackFlow {
        ParseUser.becomeInBackground(response.sessionToken) { user, e ->
            if (e == null) {
                // Parse is taken to supply a non-null user whenever e is null, so a null user here
                // throws.
                accountManager.updateUser(user!!)

                AnalyticsLogger.logEvent(accountManager.context, "account_inloggen", emptyMap())

                accountManager.updateDeviceLinks(null)
                accountManager.refreshUserState()
                // Success is only emitted once the push token has been registered
                accountManager.registerPushToken {
                    // trySend is used because the callback does not suspend, and the result is
                    // dropped if the collector has already cancelled.
                    trySend(Result.success(Unit))
                }
            } else {
                val errorText = "[AccountManagerFM] ParseUser login error: $e"
                AppLog.logException(errorText, e)
                trySend(Result.failure(e))
            }
        }

        // Keeps the flow open until the collector cancels, since the Parse callback arrives later.
        awaitClose { cancel() }
    }
}
