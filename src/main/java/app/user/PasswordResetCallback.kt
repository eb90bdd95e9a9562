/*
 * Maps the result of a Parse cloud function call for a password reset onto a ResetPasswordResult
 * for the handler: success, unknown e-mail, or any other error.
 */
package app.user

import com.parse.FunctionCallback
import com.parse.ParseException
import nl.talririx.fmcore.data.enums.ResetPasswordResult
import app.account2.AccountManager
import onboarding.login.ResetPasswordHandler
import statistics2.ParseErrorHandler

class PasswordResetCallback(private val callback: ResetPasswordHandler, private val user: AccountManager) : FunctionCallback<Any?> {
    override fun done(`object`: Any?, e: ParseException?) {
        if (e == null) {
            callback.onResetResult(ResetPasswordResult.RESULT_OK)
            return
        }
        // Every error is logged before it is classified. Only an exact message match counts as an
        // unknown e-mail, and anything else becomes ERROR_OTHER.
        ParseErrorHandler.logParseError(user.context, e, "resetPassword")
        // The backend reports an unknown e-mail address with this error message
        if (e.message.equals("9002")) {
            callback.onResetResult(ResetPasswordResult.ERROR_UNKNOWN_EMAIL)
            return
        }
        callback.onResetResult(ResetPasswordResult.ERROR_OTHER)
    }
}
