/*
 * Turns an account action result into a dialog for the user, then logs the result. showError picks
 * the message resource for the given code and shows it with a close button. Most codes get an
 * "oops" title. Several codes share one message. The log line at the end runs after every branch,
 * including codes that show nothing. The context passed in must be able to host dialogs, because
 * every branch that reacts builds its dialog from it.
 */
package dravelio

import android.content.Context
import app.dialog5.InformationDialog
import app.logging.LogTags
import dialog.ThemedAlertDialogBuilder
import nl.talririx.fmcore.models.enums.AccountActionResult
import rge.tech.usuarios.R

/**
 * Handles the display of errors when a user logs in or registers an account
 *
 */

object AccountErrorDisplay {

    /**
     * Lets Java callers write AccountErrorDisplay.showError(...) directly instead of going through
     * the object's INSTANCE.
     */
    @JvmStatic
    fun showError(context: Context, errorCode: AccountActionResult) {

        // Each listed code maps to exactly one message resource. Any result not named here falls
        // to the else branch, which shows no dialog but is still logged below.
        when (errorCode) {
            // Link, other, subscription-validation and suspension failures all show the same
            // generic message, so the dialog alone does not tell them apart; only the logged code
            // at the end does.
            AccountActionResult.ERROR_LINK_USER,
            AccountActionResult.ERROR_OTHER,
            AccountActionResult.ERROR_VALIDATE_SUBSCRIPTION, AccountActionResult.ERROR_USER_SUSPENDED -> {
                InformationDialog(
                    context,
                    R.string.oops,
                    R.string.error_parse_other,
                    R.string.action_close
                ).show()
            }
            AccountActionResult.ERROR_PARSE_REGISTER_FAILED -> {
                InformationDialog(
                    context,
                    R.string.oops,
                    R.string.error_parse_register,
                    R.string.action_close
                ).show()
            }
            // This code shows two dialogs: the information dialog and a themed alert whose back
            // button dismisses it.
            AccountActionResult.ERROR_PARSE_LOGIN_FAILED -> {
                InformationDialog(
                    context,
                    R.string.oops,
                    R.string.error_parse_login,
                    R.string.action_close
                ).show()

                ThemedAlertDialogBuilder(context).setTitle(R.string.oops)
                    .setMessage(R.string.error_parse_login)
                    .setPositiveButton(R.string.action_back) { dialog, _ -> dialog.dismiss() }
                    .show()
            }
            // This is the only branch that uses login_failed instead of oops as its first text. It
            // shares the error_parse_login message with ERROR_PARSE_LOGIN_FAILED.
            AccountActionResult.ERROR_PARSE_LOGIN_WRONG -> {
                InformationDialog(
                    context,
                    R.string.login_failed,
                    R.string.error_parse_login,
                    R.string.action_close
                ).show()
            }
            // An unknown user and a wrong password produce the identical dialog, both using
            // error_wrong_password.
            AccountActionResult.ERROR_UNKNOWN_USER,
            AccountActionResult.ERROR_WRONG_PASSWORD -> {
                InformationDialog(
                    context,
                    R.string.oops,
                    R.string.error_wrong_password,
                    R.string.action_close
                ).show()
            }
            AccountActionResult.ERROR_USERNAME_TAKEN -> {
                InformationDialog(
                    context,
                    R.string.oops,
                    R.string.error_username_taken,
                    R.string.action_close
                ).show()
            }
            AccountActionResult.ERROR_INVALID_PASSWORD -> {
                InformationDialog(
                    context,
                    R.string.oops,
                    R.string.error_invalid_password,
                    R.string.action_close
                ).show()
            }
            AccountActionResult.ERROR_INVALID_EMAIL -> {
                InformationDialog(
                    context,
                    R.string.oops,
                    R.string.error_invalid_email,
                    R.string.action_close
                ).show()
            }
            AccountActionResult.ERROR_EMAIL_IN_USE -> {
                InformationDialog(
                    context,
                    R.string.oops,
                    R.string.error_email_in_use_title,
                    R.string.action_close
                ).show()
            }
            AccountActionResult.ERROR_EMAIL_EMPTY -> {
                InformationDialog(
                    context,
                    R.string.oops,
                    R.string.error_email_empty,
                    R.string.action_close
                ).show()
            }
            AccountActionResult.ERROR_FUTURE_BIRTH_DATE -> {
                InformationDialog(
                    context,
                    R.string.oops,
                    R.string.error_future_date,
                    R.string.action_close
                ).show()
            }
            else -> { // Nothing
            }
        }

        // Runs for every code after the when, whether or not a dialog was shown. It prints the
        // enum constant's name via string templating.
        LogTags.logger.info("[ACCOOUNT ERROR] $errorCode")
    }
}
