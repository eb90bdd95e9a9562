/*
 * Shows a car message screen explaining why the user cannot continue, with the text and action
 * chosen from whether an account exists and whether a login or pro flow was opened on the phone.
 * While the screen is started, a coroutine calls refreshState once and then every second. When the
 * account checker allows access, the screen finishes itself and stops polling. Otherwise it works
 * out a new ProAccountState and, only when that state changed, stores it and invalidates on the
 * main thread so onGetTemplate rebuilds. The public phoneLoginPending flag is set from outside and
 * read during each refresh.
 */
package app.car.screens

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarIcon
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.account2.AccountManager
import app.core.coroutines.launchInScope
import dagger.hilt.android.EntryPointAccessors
import app.settings5.PreferenceKeys
import app.strings.StringResolver
import di.components.DataComponentProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import rge.tech.usuarios.R

/**
 * Pushed from the CarMapScreen.
 *
 * Will show different messages based on state of (1) user logged in and (2) user pro.
 *
 * Can store some state, to have another message when login was done on phone etc.
 *
 */
class CarNoProScreen(
    carContext: CarContext,
) : Screen(carContext), DefaultLifecycleObserver {

    /**
     * Null until the first refresh has run; null falls into the else branch of onGetTemplate, so
     * the loading text shows first.
     */
    private var state: ProAccountState? = null

    /**
     * Used to show different text after the login or pro flow was opened on the phone.
     */
    var phoneLoginPending = false

    /**
     * Kept so that onStart can cancel an earlier loop, and so that onStop and refreshState can
     * stop polling.
     */
    private var refreshJob: Job? = null

    /**
     * Resolved once per screen through the application's Hilt entry point; refreshState asks it on
     * every tick whether access is now allowed.
     */
    val accountChecker =
        EntryPointAccessors.fromApplication(carContext, DataComponentProvider::class.java).provideAccountChecker()

    init {
        // The screen observes its own lifecycle, so onStart and onStop start and stop the polling
        // loop.
        lifecycle.addObserver(this)
    }

    override fun onGetTemplate(): Template {
        return when (state) {
            ProAccountState.NO_ACCOUNT -> {
                val message = StringResolver.resolve(carContext, R.string.aa_pro_description_not_logged_in)
                val buttonLabel = StringResolver.resolve(carContext, R.string.aa_pro_button_not_logged_in)
                MessageTemplate.Builder(message)
                    .setIcon(CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.app_icon_simple)).build())
                    .addAction(
                        Action.Builder()
                            .setBackgroundColor(CarColor.BLUE)
                            .setTitle(buttonLabel)
                            .setOnClickListener(OnboardingClickListener(this))
                            .build(),
                    )
                    .build()
            }

            ProAccountState.NOT_PRO -> {
                // Read again on every template build, so a change to the trial preference shows
                // after the next invalidate; only the description changes, not the button.
                val isPremiumTrialAvailable = PreferenceKeys.fmProTrialAvailable.getBoolean(carContext)

                val message = if (isPremiumTrialAvailable) {
                    StringResolver.resolve(carContext, R.string.aa_pro_description)
                } else {
                    StringResolver.resolve(carContext, R.string.aa_pro_description_no_trial)
                }
                val buttonLabel = StringResolver.resolve(carContext, R.string.aa_pro_button)
                MessageTemplate.Builder(message)
                    .setIcon(CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.aa_pro_label)).build())
                    .addAction(
                        Action.Builder()
                            .setBackgroundColor(CarColor.BLUE)
                            .setTitle(buttonLabel)
                            .setOnClickListener(TelveMexClickListener(this))
                            .build(),
                    )
                    .build()
            }

            // Both phone states share one confirmation message with no action, so the user waits
            // until polling sees the account change.
            ProAccountState.OPENED_PRO_ON_PHONE, ProAccountState.OPENED_LOGIN_ON_PHONE -> {
                val message = StringResolver.resolve(carContext, R.string.aap_pro_confirmation)
                MessageTemplate.Builder(message)
                    .build()
            }

            else -> {
                val message = StringResolver.resolve(carContext, R.string.common_busy_with_loading)
                MessageTemplate.Builder(message)
                    .build()
            }
        }
    }

    /**
     * The previous job is cancelled first, so a restart never leaves two loops running; the loop
     * runs until it is cancelled.
     */
    override fun onStart(owner: LifecycleOwner) {
        refreshJob?.cancel()
        refreshJob = launchInScope(Dispatchers.Default) {
            refreshState(this@CarNoProScreen)
            while (true) {
                delay(1000)
                refreshState(this@CarNoProScreen)
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        refreshJob?.cancel()
    }

    /**
     * Finishes the screen once access is allowed, otherwise updates the shown state.
     */
    private suspend fun refreshState(screen: CarNoProScreen) {
        // Account presence is read on every tick, even though only the denied branch uses it.
        val hasAccount = AccountManager.getInstance(screen.carContext).userAccount != null
        if (screen.accountChecker.allows(screen.carContext)) {
            // The car library expects screen operations on the main thread, while this code runs
            // on Default; after finishing, cancelling the job ends the loop at its next delay.
            withContext(Dispatchers.Main) {
                screen.finish()
            }
            screen.refreshJob?.cancel()
        } else {
            val newState = when {
                !hasAccount -> {
                    if (phoneLoginPending) {
                        ProAccountState.OPENED_LOGIN_ON_PHONE
                    } else {
                        ProAccountState.NO_ACCOUNT
                    }
                }

                else -> {
                    // Example: the state is OPENED_LOGIN_ON_PHONE and an account now exists, so
                    // the flag is cleared and the result is NOT_PRO, not OPENED_PRO_ON_PHONE.
                    if (screen.state == ProAccountState.OPENED_LOGIN_ON_PHONE) {
                        phoneLoginPending = false
                    }
                    if (phoneLoginPending) {
                        ProAccountState.OPENED_PRO_ON_PHONE
                    } else {
                        ProAccountState.NOT_PRO
                    }
                }
            }
            // Invalidating only on a change keeps the one-second loop from rebuilding the template
            // on every tick.
            if (screen.state != newState) {
                screen.state = newState
                launchInScope(Dispatchers.Main) {
                    screen.invalidate()
                }
            }
        }
    }
}
