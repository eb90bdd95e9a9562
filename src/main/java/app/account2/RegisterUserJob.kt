/*
 * Registers a new account with the backend, retrying the call, and reports the outcome through the
 * login result handler. registerUser builds the request from the constructor's email, password and
 * country code plus a resolved locale. On success, the free pro days are stored and the session
 * token goes to Parse, whose LoginCallback continues the flow. On failure, the error body decides
 * which result code reaches the callback.
 */
package app.account2

import app.log2.AppLog
import app.network.retry.callWithRetry
import com.parse.ParseUser
import language.LanguageManager
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.models.data.account.RegisterBody
import nl.talririx.models.data.account.RegisterResponse
import onboarding.login.LoginResultHandler
import org.json.JSONException
import org.json.JSONObject

class RegisterUserJob(private val manager: AccountManager,
                      private val callback: LoginResultHandler,
                      private val countryCode: String?,
                      private val email: String,
                      private val password: String) {

    suspend fun registerUser() {
        // Any result other than a success carrying data is handled as a failure, including other
        // Success kinds.
        when (val register = callWithRetry { manager.api.register(getRegisterBody()) }) {
            is ResultWrapper.Success.ResponseWithData -> onRegisterResultReceived(register)
            else ->
                try {
                    // A non-Error result or a missing body leaves this null and ends at 201; a
                    // body that is not JSON, or that has no integer "code", throws JSONException
                    // and also gives 201.
                    val errorBodyJson = (register as? ResultWrapper.Error)?.errorBody?.let { JSONObject(it) }
                    // Error code 202 from the backend gets its own result code
                    val errorCode = errorBodyJson?.getInt("code")

                    if (errorCode != null && errorCode == 202) {
                        // The return keeps the generic 201 below from also being reported.
                        callback.onChanged(101, false)
                        return
                    }
                    callback.onChanged(201, false)
                } catch (exception: JSONException) {
                    callback.onChanged(201, false)
                }
        }
    }

    private suspend fun onRegisterResultReceived(register: ResultWrapper.Success.ResponseWithData<RegisterResponse>) {
        AppLog.debug("[AccountManagerFM] User registered: ${register.data}")

        // A missing onboardingFreeProDays is saved as 0.
        val onboardingDays = register.data.onboardingFreeProDays ?: 0
        manager.loginPreferences.userFreeProDays.save(onboardingDays)

        ParseUser.becomeInBackground(register.data.sessionToken, LoginCallback(manager, callback))
    }

    private fun getRegisterBody(): RegisterBody =
            RegisterBody(username = email,
                    password = password,
                    locale = LanguageManager.resolveFallbackLocale(manager.context).locale().toLanguageTag(),
                    country_code = countryCode?.uppercase(),
            )
}
