/*
 * While the composable is in composition, it listens for SMS retriever broadcasts and launches the
 * consent intent they carry. The result goes to MultiActionCallback branch 0, which hands the
 * extracted code to smsMessage.
 */
package app.composables

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import com.google.android.gms.auth.api.phone.SmsRetriever

@Composable
fun SmsReader(
    context: Context,
    userConsent: Int,
    smsMessage: (String) -> Unit
) {
    // The launcher callback is rebuilt when smsMessage or userConsent changes; userConsent is used
    // only as a remember key.
    val smsConsentResult = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        remember(smsMessage, userConsent) { MultiActionCallback(smsMessage, 0) }
    )
    // The Unit key registers the receiver once per entry into composition and unregisters it on
    // dispose, not on argument changes.
    DisposableEffect(Unit) {
        val smsReceiver = SMSRetrieverReceiver { intent ->
            val consentIntent = intent?.getParcelableExtra<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                ?: return@SMSRetrieverReceiver
            try {
                smsConsentResult.launch(consentIntent)
            } catch (e: Exception) {
                // A failed launch reports "", just like an SMS with no code.
                smsMessage.invoke("")
            }
        }
        context.registerReceiver(
            smsReceiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION, null,
            Context.RECEIVER_EXPORTED
        )
        onDispose {
            context.unregisterReceiver(smsReceiver)
        }
    }
}
