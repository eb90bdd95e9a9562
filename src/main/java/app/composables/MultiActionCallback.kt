/*
 * Sends one incoming value to one of four actions, chosen by the integer fixed at construction.
 * Each branch casts the stored target and the argument to the types that action needs, so a
 * mismatched pair fails with a cast exception. Branch 0 reads an SMS consent result and passes the
 * extracted code to a string callback. Branch 1 writes a country code into a toolbar action view.
 * Branch 2 toggles a warning setting, and any other id sets an SMS-sent flag.
 */
package app.composables

import android.app.Activity
import app.feature.payment.ActivationViewModel
import androidx.activity.result.ActivityResult
import app.databinding.PribeTraBinding
import app.log2.AppLog
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel
import app.main.ui.logError
import java.util.Locale
import java.util.regex.Pattern

/** Shared one-argument callback; [classId] selects which action runs on [target]. */
class MultiActionCallback(
    @JvmField val target: Any?,
    @JvmField val classId: Int
) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (classId) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onCode = target as (String) -> Unit
                val result = obj as ActivityResult
                // A declined or cancelled consent screen reaches no
                // callback and logs nothing.
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        // The SMS text arrives under the SMS retriever's message extra key of the
                        // result intent.
                        val stringExtra = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                        if (stringExtra != null) {
                            // Pick the six-digit code out of the SMS text
                            val matcher = Pattern.compile("\\d{6}").matcher(stringExtra)
                            // Takes the first run of six digits: "Your code 123456" gives
                            // "123456", "12345678" gives "123456", and a five-digit code gives "",
                            // which is still delivered.
                            val code = if (matcher.find()) matcher.group() else ""
                            onCode(code)
                        } else {
                            // A missing extra and a missing intent log the same error and never
                            // call onCode.
                            AppLog.instance.logError("Failed to read SMS")
                        }
                    } else {
                        AppLog.instance.logError("Failed to read SMS")
                    }
                }
            }
            1 -> {
                val binding = target as PribeTraBinding
                val toolbar = binding.pribeTraToolbar
                // Locale.ROOT keeps casing independent of the device language, so "nl" always
                // becomes "NL".
                val upperCase = UserCountries.getValues(obj as Int).countryCode.uppercase(Locale.ROOT)
                val actionView = toolbar.actionView
                // Without an action view the update is dropped silently.
                if (actionView != null) {
                    actionView.binding.textView.setText(upperCase)
                }
            }
            2 -> {
                val viewModel = target as WarningsSettingsViewModel
                val booleanValue = obj as Boolean
                viewModel.setSelfWarningEnabled(SignalScreens.AVG_SPEED_CHECKS, booleanValue)
            }
            else -> {
                val viewModel = target as ActivationViewModel
                val booleanValue = obj as Boolean
                viewModel.smsSentState.value = booleanValue
            }
        }
    }
}
