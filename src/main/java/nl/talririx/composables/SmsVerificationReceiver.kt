/*
 * Handles SMS retrieval broadcasts: on success it takes the consent intent from the extras and
 * launches it through the launcher passed in from a composable, and on timeout it records the
 * timeout in the app log and Crashlytics. Status codes other than success and timeout are ignored.
 */
package nl.talririx.composables

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.log2.AppLog.logError
import app.log2.AppLog

/**
 * A [BroadcastReceiver] to receive SMS verification messages.
 *
 * @property activityLauncher The [ManagedActivityResultLauncher] received from a composable context.
 */
class SmsVerificationReceiver(private val activityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>) :
    BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

            when (smsRetrieverStatus.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val consentIntent =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
							// From API 33 the typed getParcelable overload is used, and older
							// versions use the deprecated one; a missing consent intent yields
							// null, and then nothing is launched.
							extras!!.getParcelable(
								SmsRetriever.EXTRA_CONSENT_INTENT,
								Intent::class.java
							)
                        } else {
                            @Suppress("DEPRECATION")
                            extras!!.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        }
                    // An exception from launching is printed and logged so that it does not
                    // propagate out of onReceive.
                    try {
                        // Start activity to show consent dialog to user
                        consentIntent?.let { activityLauncher.launch(it) }
                    } catch (e: Exception) {
                        e.printStackTrace()
						logError("Sms exception: $e")
                    }
                }
                CommonStatusCodes.TIMEOUT -> {
                    AppLog.defaultLogger?.info("SMS retrieval timed out")

					// An IllegalStateException from Crashlytics goes to the app log instead of
					// being rethrown.
					try {
						FirebaseCrashlytics.getInstance().log("SMS retrieval timed out")
					} catch(e: IllegalStateException) {
						AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
					}
                }
            }
        }
    }

}
