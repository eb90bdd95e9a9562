/*
 * Runs the plan purchase screen and reacts to billing results. onCreate logs a screen view, reads
 * the preselected plan and close-button flag, connects the purchase manager and composes the
 * content around a shared plan state. An effect mirrors that state into currentPlan, which
 * resultLauncher reads to start the purchase flow. Each outcome goes to handlePurchaseResult: 0
 * opens the thank-you screen, 7 refreshes purchases and retries, and other codes land in
 * planStateFlow.
 */
package nl.talririx.pro.presentation

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import app.purchase.InAppPurchaseManager
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import nl.talririx.controllers.activities.base.BaseComponentActivity
import nl.talririx.fmcore.utils.exception.PlayBillingDeveloperErrorException
import nl.talririx.fmcore.utils.exception.PlayBillingErrorException
import nl.talririx.services.base.TalririxBaseService
import telvemex.TelveMexActivityContent
import telvemex.startPurchaseFlow
import rge.tech.usuarios.R
import pro.ProType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.work.WorkScheduler
import analytics.events.ScreenViewEvent
import app.core.coroutines.launchInScope
import app.util3.overrideTransition

@AndroidEntryPoint(BaseComponentActivity::class)
class TelveMexActivity : Hilt_TelveMexActivity() {
    /**
     * Built on first use, the startConnection call in onCreate, from the application context
     * rather than the activity.
     */
    private val controller: InAppPurchaseManager by lazy { InAppPurchaseManager(applicationContext) }
    /**
     * Null until the composition effect runs and again after it is disposed; resultLauncher
     * ignores results while it is null.
     */
    var currentPlan: ProType? = null
    /**
     * Holds the last code that was neither 0 nor 7, and stays null until one arrives.
     */
    val planStateFlow = MutableStateFlow<Int?>(null)

    @Inject
    lateinit var insiderManager: WorkScheduler

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT))
        overrideTransition(this, R.anim.slide_in_bottom, R.anim.slide_out_bottom)
        super.onCreate(savedInstanceState)

        // An empty read-only map, so the event carries no parameters.
        val eventParameters = LinkedHashMap<String, Any>().toMap()
        insiderManager.addItem(
            ScreenViewEvent("pro_purchase_screen", eventParameters).apply {
                name = "pro_purchase_screen"
                params = eventParameters
            },
        )

        // Unknown keys fall back to Pro
        var selectedPlan: ProType? = when (intent?.getStringExtra("proType")) {
            ProType.Start.key() -> ProType.Start
            ProType.Pro.key() -> ProType.Pro
            ProType.ProPlus.key() -> ProType.ProPlus
            else -> ProType.Pro
        }

        // An absent extra defaults to true, and a null intent gives null != false, which is true,
        // so the button shows.
        val showCloseButton = intent?.getBooleanExtra("show_close", true) != false
        controller.startConnection()
        setContent {
            // Seeded once with the intent's plan; the content changes it when the user picks
            // another.
            val planState = remember { mutableStateOf(selectedPlan) }
            val scope = rememberCoroutineScope()
            // Keeps the activity informed about the plan picked on screen
            DisposableEffect(Unit) {
                // snapshotFlow emits the current value first, so currentPlan is set as soon as the
                // effect starts.
                val job = scope.launch {
                    snapshotFlow { planState.value }.collect { plan ->
                        currentPlan = plan
                        selectedPlan = plan
                    }
                }
                // Clearing the plans makes later results do nothing instead of buying a stale
                // plan.
                onDispose {
                    currentPlan = null
                    selectedPlan = null
                    job.cancel()
                }
            }
            TelveMexActivityContent(this@TelveMexActivity, planState, showCloseButton)
        }
    }
    override fun onResume() {
        super.onResume()
        TalririxBaseService.start(this)
    }

    /**
     * Registered in a property initializer, before the activity starts, as the result API
     * requires; only RESULT_OK with a plan selected starts the purchase flow.
     */
    val resultLauncher: androidx.activity.result.ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            currentPlan?.let { proType -> if (result.resultCode == RESULT_OK) startPurchaseFlow(proType, resultLauncher) { handlePurchaseResult(it, proType) } }
        }

    // Handles the billing response code of a purchase of the given plan
    fun handlePurchaseResult(code: Int, proType: ProType) {
        when (code) {
            0 -> {
                finish()
                // ProThankYouActivity maps this key back to a ProType.
                val intent = Intent(this, ProThankYouActivity::class.java)
                intent.putExtra("proType", proType.key())
                startActivity(intent)
            }

            7 -> {
                val retryPurchase: () -> Unit = {
                    lifecycleScope.launch {
                        // Waits 0.5 s on the lifecycle scope before restarting; the result
                        // re-enters this method, so a repeated 7 retries again.
                        delay(0.5.toDuration(DurationUnit.SECONDS))
                        startPurchaseFlow(proType, resultLauncher) { responseCode ->
                            handlePurchaseResult(responseCode, proType)
                        }
                    }
                }
                // The retry starts only after refreshPurchases returns on the IO dispatcher.
                launchInScope(Dispatchers.IO) {
                    controller.refreshPurchases()
                    retryPurchase()
                }
            }

            else -> {
                // Published for every other code, 5 and 6 included, before any crash report.
                planStateFlow.value = code
                when (code) {
                    5 -> {
                        FirebaseCrashlytics.getInstance().recordException(PlayBillingDeveloperErrorException())
                    }

                    6 -> {
                        FirebaseCrashlytics.getInstance().recordException(PlayBillingErrorException("Something critical went wrong during a user's purchase of $proType"))
                    }
                }
            }
        }
    }
}
