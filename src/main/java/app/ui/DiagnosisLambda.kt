/*
 * Runs one of two click actions chosen by an integer kind, and casts two untyped arguments to what
 * that kind needs. Kind 0 clears focus and then calls a cancel callback. Any other kind sets a
 * boolean state to true and picks a folder name from the user's e-mail. It then logs device and OS
 * details to the app log and Crashlytics, starts a log upload on the IO dispatcher and shows a
 * long toast.
 */
package app.ui

import android.content.Context
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import nl.talririx.models.data.account.UserAccountFM
import kotlinx.coroutines.Dispatchers.IO as BackgroundScope
import app.device.DeviceNameFormatter
import app.settings5.DiagnosisLogUploader
import app.settings5.PreferenceKeys
import app.core.coroutines.isNotNullOrEmpty
import app.core.coroutines.launchInScope
import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.launcher.factory.ToastManager
import app.account2.AccountManager
import rge.tech.usuarios.R

/**
 * first and second must match kind: a FocusManager and a callback for 0, or a Context and a
 * MutableState<Boolean> otherwise; a mismatch throws ClassCastException at the cast.
 */
class DiagnosisLambda(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val focusManager = first as FocusManager
                val onCancel = second as () -> Any?
                focusManager.clearFocus()
                onCancel()
            }
            else -> {
                val context = first as Context
                (second as MutableState<Boolean>).value = true
                var email: String? = PreferenceKeys.fmDiagnosisEmail.getString(context)
                if (!email.isNotNullOrEmpty()) {
                    email = null
                }
                // Falls back to the signed-in account's e-mail, or to an empty string when there
                // is no account or it has no e-mail; a blank stored e-mail with no account
                // therefore ends in the folder unknown.
                if (email == null) {
                    val userAccountFM: UserAccountFM? = AccountManager.getInstance(context).user
                    email = if (userAccountFM != null) {
                        userAccountFM.email ?: ""
                    } else ""
                }
                if (email.length <= 0) email = null
                val userFolder = email ?: "unknown"
                // Locale.US keeps the digits of the file name the same whatever the device locale,
                // and each run gets a new name precise to the second.
                val fileName = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US).format(Date()) + ".zip"
                val s3Path = "https://debug-logs.example/app/android/" + userFolder + "/"
                val deviceName = DeviceNameFormatter.getDeviceName()
                val osVersion = Build.VERSION.SDK_INT.toString() + " " + Build.VERSION.RELEASE
                val timeStamp = Date()
                // Formats the timestamp with the pattern in the device's locale
                val builder = StringBuilder(SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault()).format(timeStamp))
                val content = context.getString(R.string.diagnosis_content, "1224", "14.0", deviceName, osVersion, builder.toString())
                val message = "[DIAGNOSIS] Sent diagnosis file: $content"
                val logger = AppLog.getDefaultLogger()
                logger?.info(message)
                try {
                    // A Crashlytics failure that shows up as IllegalStateException is logged and
                    // swallowed, so the upload and the toast still happen.
                    FirebaseCrashlytics.getInstance().log(message)
                } catch (e: IllegalStateException) {
                    AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
                }
                // The upload runs in the background and gets the launched coroutine's scope; the
                // toast below shows at once, without waiting for the upload to finish.
                launchInScope(BackgroundScope) { DiagnosisLogUploader(context, s3Path, fileName).uploadLog(this) }
                val toastManager = ToastManager.getInstance(context)
                val sentText = context.getString(R.string.diagnosis_sent)
                toastManager.show(ToastManager.AlertState(sentText, ToastManager.ToastDuration.LONG))
            }
        }
    }
}
