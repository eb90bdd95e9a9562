package nl.talririx.app

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import app.main.ServiceValidationJob
import app.config2.ReportCache
import app.core.coroutines.launchInScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.log2.AppLog.debugTagged
import app.log2.AppLog.defaultLogger
import app.log2.AppLog.logException
import app.log2.AppLog.logInfo
import nl.talririx.fmx.activities.main.MainActivity
import org.maplibre.android.MapLibre
import com.google.firebase.crashlytics.FirebaseCrashlytics
@AndroidEntryPoint
class MainComponentActivity : Hilt_MainComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every launch is reported to both loggers before handing over to MainActivity.
        IllegalStateException("`MainComponentActivity` should not be used in production yet, launching `MainActivity` instead").apply {
            logException("MainComponentActivity launched in production", this)
            FirebaseCrashlytics.getInstance().recordException(this)
        }

        // The HUD flag is always set; the location-permission flag is forwarded only when this
        // intent carries it.
        Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("SHOW_HUD_KEY", true)
            if (intent.hasExtra("LOCATION_PERMISSION_INVALID"))
                putExtra("LOCATION_PERMISSION_INVALID", true)
        }.run(::startActivity)

        // finish() only marks the activity as finishing, so the setup below still runs in this
        // call.
        finish()

        MapLibre.getInstance(this@MainComponentActivity)
        enableEdgeToEdge()
        this@MainComponentActivity.setContent {
            val activity = LocalContext.current as? Activity
            LaunchedEffect(Unit) {
                activity?.intent?.let { checkIntentExtras(it) }
            }
        }
    }

    private var job: Job? = null

    override fun onResume() {
        super.onResume()
        restartJob()
    }

    private fun restartJob() {
        // onCreate always calls finish(), so this return is normally taken and no validation
        // starts.
        if (isFinishing) return

        // Validation is skipped while the base service reports itself as running.
        if (ReportCache.isRunning) {
            logInfo(defaultLogger(), "MainActivity FM base service was already running, no need to validate")
            return
        }

        // Cancelling the previous job keeps at most one validation running for this activity.
        job?.cancel()
        job = launchInScope(Dispatchers.Main) {
            ServiceValidationJob(this@MainComponentActivity).validate()
        }
    }

    // Extras and actions are only probed; nothing is handled here.
    private fun checkIntentExtras(intent: Intent) {
        debugTagged("deeplink", "Checking intent extras...")
        debugTagged("deeplink", "Intent extras: ${intent.extras}")

        intent.hasExtra("lba")
        intent.hasExtra("extra_show_pro_pricing")
        intent.hasExtra("extra_open_parking")
        intent.hasExtra("extra_open_parking_payment")
        intent.hasExtra("selectReport")
        intent.hasExtra("Parking4411TransactionSummary")
        intent.hasExtra("reportListBundle")
        intent.action?.let { action ->
            when (action) {
                "addHome",
                "addWork",
                "searchRoute",
                "routeOverview",
                "traffic_cams_dialog" -> Unit
                else -> Unit
            }
        }

        intent.hasExtra("extraTwikeyPaymentAddedOnboarding") ||
            intent.hasExtra("extraCreditCardPaymentAddedOnboarding") ||
            intent.hasExtra("extraTwikeyPaymentAdded") ||
            intent.hasExtra("extraCreditCardPaymentAdded")
    }
}
