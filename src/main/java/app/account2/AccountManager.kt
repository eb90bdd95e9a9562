/*
 * Tracks the signed-in Parse user as a UserAccountFM and runs the side effects that go with
 * signing in and out. The init block, updateUser and refreshUserState are the places shown that
 * write both the user field and the userState flow, so collectors of userAccountState see the
 * change. updateUser also logs the user in or out with Insider. logOut first ends the Parse
 * session, then calls updateUser(null), and then resets purchase flags, preferences, statistics
 * and achievement state stored on the device. A single shared instance is reached through the
 * companion SingletonHolder.
 */
package app.account2

import dravelio.validateSubscriptionsCoroutine
import account.callbacks.AccountListener
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.media3.exoplayer.source.preload.AccountTokenListener
import app.achievements.AchievementNotifier
import app.analytics2.AnalyticsLogger
import app.callbacks2.CitsServiceImpl
import app.core.coroutines.launchInScope
import app.dash.InAppPurchaseUtil
import app.di.AccountEntryPoint
import app.lazy.SingletonHolder
import app.listeners.FeatureFlags
import app.log2.AppLog
import app.preferences.ext.AppDataStore
import app.progress.PrefKeys
import app.purchase.InAppPurchaseManager
import app.settings2.PreferencesStore
import app.settings5.AppPreferences
import app.settings5.PreferenceKeys
import com.google.firebase.crashlytics.FirebaseCrashlytics
import tripstats.TripStatisticsManager
import app.user.AccountSessionBase
import app.user.PasswordResetCallback
import com.google.firebase.messaging.FirebaseMessaging
import com.parse.ParseCloud
import com.parse.ParseUser
import com.useinsider.insider.Insider
import com.useinsider.insider.InsiderIdentifiers
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.runBlocking
import nl.talririx.account.data.api.AccountAPI
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import nl.talririx.fmcore.data.enums.FMDeviceVersion
import nl.talririx.fmcore.models.enums.UserPin
import nl.talririx.fmcore.models.eventbuses.AccountBus
import nl.talririx.models.data.account.UserAccountFM
import nl.talririx.models.data.purchase.Product
import nl.talririx.models.enums.AppIcon
import nl.talririx.models.enums.SmileyWidgetEnum
import nl.talririx.models.enums.SoundPacks
import nl.talririx.parking.domain.repository.ParkingRepository
import onboarding.login.LoginResultHandler
import paymentmethod.LastNameOrSyncHandler

/**
 * Takes the Context that every preference write, lookup and logging call below runs against.
 */
class AccountManager(@JvmField val context: Context): AccountSessionBase() {

    private val accountListeners = LinkedHashSet<AccountListener>()

    /**
     * Public and mutable for Java callers, but assigning it directly does not publish to
     * userState; go through updateUser or refreshUserState so collectors stay in step.
     */
    @JvmField
    var user: UserAccountFM? = null
    fun getUser(): UserAccountFM? = user
    private val userState = MutableStateFlow(user)
    /**
     * userFlow is declared further down, so reading it here eagerly would see an uninitialised
     * field; lazy defers the read until userAccountState is first accessed, after construction has
     * finished.
     */
    private val lazyState = lazy { userFlow.asStateFlow() }

    /**
     * Fetched through a Hilt entry point on the application, so this class needs no injected
     * constructor; below it is only read in logOut for the link-dash flag.
     */
    private val settings: FeatureFlags = EntryPointAccessors.fromApplication(context, AccountEntryPoint::class.java).featureFlags()
    private val userFlow = userState

    /**
     * Its save calls are suspend functions, which is why the non-suspending logOut wraps them in
     * runBlocking.
     */
    val loginPreferences = PreferencesStore(AppDataStore.getDataStore2(context))

    /**
     * Built on first access only.
     */
    val api: AccountAPI by lazy { AccountAPI.create(context) }

    /**
     * Kotlin runs property initialisers and init blocks in source order, so userState and the
     * other fields above already exist when updateUser writes to them here. The null argument
     * makes updateDeviceLinks read the stored device list.
     */
    init {
        // Check current user
        ParseUser.getCurrentUser()?.let { currentUser ->
            updateUser(currentUser)
            updateDeviceLinks(null)
        }
    }

    override fun getUserAccount(): UserAccountFM? = user

    /** The signed-in user, null while nobody is signed in. */
    val userAccountState: StateFlow<UserAccountFM?>
        get() = lazyState.value

    /**
     * Answers the listener with (false, null) when either the cached user or the live Parse
     * session is missing. Only when both exist is the Parse user fetched in the background and the
     * result passed to LoginFetchCallback.
     */
    fun fetchUser(listener: AccountListener) {
        val u = user
        if (u == null) {
            listener.accountChanged(false, null)
        } else {
            if (ParseUser.getCurrentUser() == null) {
                listener.accountChanged(false, null)
            } else {
                ParseUser.getCurrentUser().fetchInBackground(LoginFetchCallback(this, listener))
            }
        }
    }

    /**
     * Starts two independent tasks with no ordering between them: subscription validation on the
     * IO dispatcher, with callback handed to LastNameOrSyncHandler rather than called here, and a
     * request for the Firebase Messaging token, whose completion goes to AccountTokenListener.
     */
    fun registerPushToken(callback: () -> Unit): Unit = with(context) {
        launchInScope(Dispatchers.IO) { validateSubscriptionsCoroutine(this@with, LastNameOrSyncHandler(1, this@AccountManager, callback)) }

        FirebaseMessaging.getInstance().token.addOnCompleteListener(AccountTokenListener(this@AccountManager))
    }

    /**
     * Does nothing while no user is set. A null argument falls back to the stored device list, and
     * if that is also null, all three flags end up false.
     */
    fun updateDeviceLinks(bleDevices: List<BleDeviceInformation>?) {
        user?.let { user ->
            val devices = bleDevices ?: BleDeviceInformation.getDeviceInfosAsList(context)

            // The == true comparison turns a null list into false. For example, a list holding one
            // TWO device sets ONE false, TWO true and DOT false.
            user.setTalririxONELinked(devices?.any { it.version == FMDeviceVersion.ONE } == true)
            user.setTalririxTWOLinked(devices?.any { it.version == FMDeviceVersion.TWO } == true)
            user.setTalririxDOTLinked(devices?.any { it.version == FMDeviceVersion.DOT } == true)
        }
    }

    fun updateUser(u: ParseUser?) {
        // Wraps a fresh UserAccountFM around the Parse user and publishes it before the Insider
        // calls below, so collectors see the new state even if those calls fail.
        user = if (u == null) null else UserAccountFM(u)

        // Update the account state
        userState.value = user

        // When the user was logged out
        if (user == null) {
            Insider.Instance.currentUser.logout()

            // Create Debug log entry
            val message = "[Insider] User logged out"
            AppLog.getDefaultLogger()?.info(message)
            // The Crashlytics call sits in its own try so an IllegalStateException from it is
            // logged through AppLog instead of aborting the update.
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (ex: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", ex)
            }

        } else {

            // Log the user in at Insider
            Insider.Instance.currentUser.login(InsiderIdentifiers().apply {
                // user is a mutable property, so Kotlin cannot smart-cast it inside this lambda;
                // hence the safe calls even though this branch is only reached when user is
                // non-null.
                addEmail(user?.email)
                addUserID(user?.getObjectId())
            })

            // Push opt-in is set to true on every non-null update, not only on the first sign-in.
            Insider.Instance.currentUser.setPushOptin(true)

            // Create Debug log entry
            val message = "[Insider] User updated"
            AppLog.getDefaultLogger()?.info(message)
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (ex: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", ex)
            }
        }
    }

    /**
     * Publishes the current Parse user again, so collectors see what was saved on it since it was
     * set.
     */
    fun refreshUserState() {
        // Unlike updateUser, this only republishes the flow: it neither logs in to nor logs out of
        // Insider, and it writes no log entries.
        user = ParseUser.getCurrentUser()?.let { UserAccountFM(it) }
        userState.value = user
    }

    /**
     * Creates the account on the back end and signs it in; [callback] gets the result code (0 when
     * signed in) and whether it worked.
     */
    suspend fun register(email: String, password: String, countryCode: String?, callback: LoginResultHandler) {
        RegisterUserJob(this, callback, countryCode, email, password).registerUser()
    }

    /** Asks the back end to mail a password reset link to [email]. */
    fun resetPassword(email: String, callback: PasswordResetCallback) {
        // Calls the cloud function with the address under the key userEmail; the outcome is
        // delivered to callback on completion.
        ParseCloud.callFunctionInBackground("resetPassword", mapOf("userEmail" to email), callback)
    }

    /**
     * Ends the Parse session before updateUser(null), so the null user is published only after the
     * session is gone. Everything after that clears state stored on this device.
     */
    override fun logOut() = with(context) {
        // Logout user from Parse
        ParseUser.logOut()

        // Update the user and the account state
        updateUser(null)

        // Reset google login state
        PrefKeys.fmProIsGoogleLogin.putBoolean2(this, false)
        PrefKeys.fmProGoogleId.putString2(this, "")

        // Make sure Pro status is removed
        Product.entries.forEach {
            // Visits every Product entry. The SUPERHERO entry is the only one that keeps its
            // stored state.
            when(it) {
                Product.PIT_STOP -> PreferenceKeys.pitStopActive.putBoolean2(context, false)
                Product.ELBENIA_BRABO -> InAppPurchaseUtil.setElbeNiaActive(context, SoundPacks.BRABO, false)
                Product.ELBENIA_ENZO_KNOL -> InAppPurchaseUtil.setElbeNiaActive(context, SoundPacks.ENZO_KNOL, false)
                Product.ELBENIA_JEBROER -> InAppPurchaseUtil.setElbeNiaActive(context, SoundPacks.JE_BROER, false)
                Product.ELBENIA_OLAV_MOL -> InAppPurchaseUtil.setElbeNiaActive(context, SoundPacks.OLAV_MOL, false)
                Product.TALRIRIX_SUPERHERO -> {} // do nothing
                Product.TALRIRIX_PRO_SUBSCRIPTION -> InAppPurchaseUtil.updateProSubscription(context, false, null, null, null, null, null, null)

                Product.TALRIRIX_PRO -> {
                    AppPreferences.putBooleanPref(context, AppPreferences.proSubscriptionFlag, false)
                    AppPreferences.putBooleanPref(context, AppPreferences.proTrialFlag, false)
                    AppPreferences.putBooleanPref(context, AppPreferences.proGiftFlag, false)
                    PreferenceKeys.proSubscriptionActive.putBoolean2(context, false)
                    // Expiry dates are reset to -1, and the expired notice is marked as already
                    // shown.
                    PreferenceKeys.proSubscriptionExpireDate.putLong2(context, -1)
                    PreferenceKeys.fmProExpireDate.putLong2(context, -1)
                    PreferenceKeys.proSubscriptionExpiredShown.putBoolean2(context, true)

                    // Select the default skin (when Pro is lost)
                    val currentUserPin = UserPin.valueOf(PrefKeys.currentUserPin.getString(this) ?: "DEFAULT_USER_PIN_WHITE")
                    if (currentUserPin.isProOnly) PrefKeys.currentUserPin.putString2(this, "DEFAULT_USER_PIN_WHITE")

                    // Reset app icon (when Pro is lost)
                    val currentAppIcon = AppIcon.valueOf(PreferenceKeys.currentAppIcon.getString(this) ?: "FM_SIMPLE_BLUE")
                    // Both the current and the pending icon are set, so neither keeps a Pro-only
                    // value.
                    if (currentAppIcon.isProOnly) {
                        PreferenceKeys.currentAppIcon.putString2(this, "FM_SIMPLE_BLUE")
                        PreferenceKeys.pendingAppIcon.putString2(this, "FM_SIMPLE_BLUE")
                    }
                }
                Product.FM_DASH -> {
                    // save suspends, so runBlocking holds the calling thread until the flag is
                    // written.
                    runBlocking {
                        loginPreferences.userHasDash.save(false)
                    }
                }
            }
        }

        // Also reset the smiley widget back to default
        val smiley = PreferenceKeys.smileyModifier
        SmileyWidgetEnum.valueOf(smiley.getString(this) ?: "").let {
            if (it == SmileyWidgetEnum.CUSTOM) smiley.putString2(this, "CLASSIC")
        }

        // Update the CITS registration
        CitsServiceImpl.FACTORY.getInstance(this).updateRegistration()

        // Logging
        AnalyticsLogger.logEvent(this, "account_uitloggen", emptyMap())

        // Trip stats / statistic service
        PrefKeys.userVisitedCountries.putStringSet2(this, mutableSetOf())
        // The consecutive-use counters restart at 1, while the other counters restart at 0 and the
        // last-used time at -1.
        PrefKeys.userUsedAppConsecutivelyCurrent.putInt2(1, this)
        PrefKeys.userUsedAppConsecutivelyTop.putInt2(1, this)
        PrefKeys.userUfoKmDriven.putFloat2(this, 0F)
        PrefKeys.userFinishedNavigation.putInt2(0, this)
        PrefKeys.userLastUsedApp.putLong2(this, -1)
        PrefKeys.userTimesInTraffic.putInt2(0, this)
        PrefKeys.userWasPro.putBoolean2(this, false)
        PrefKeys.userTimesSpotted.putInt2(0, this)
        PrefKeys.userKilometersDriven.putFloat2(this, 0F)
        PrefKeys.userVisitedProvinces.putStringSet2(this, mutableSetOf())
        PrefKeys.userAvoidedSpeeding.putInt2(0, this)
        PrefKeys.fmProHighestSpeed.putInt2(0, this)
        PrefKeys.fmProZerotohundred.putFloat2(this, 0F)
        PrefKeys.journeyMillisecondsTraveled.putLong2(this, 0)
        TripStatisticsManager.resetTripData(this)

        // Achievements
        for (achievement in AchievementNotifier.FACTORY.getInstance(this).achievements) {
            // Clearing both flags lets each achievement's notification and pop-up show again.
            achievement.setNotificationShown(this, false)
            achievement.setPopUpShown(this, false)
        }
        // Achievement notification id
        NotificationManagerCompat.from(this).cancel(6386)

        // Bus
        AccountBus.INSTANCE.busUserLoggedOut.post(AccountBus.LogOutEvent.MANUAL)

        // Clear invite/share details
        PreferenceKeys.cachedInviteDetails.putString2(this, "")
        PreferenceKeys.shareTripLocationShown.putBoolean2(this, false)

        // Launched without being awaited, so logOut can return before the parking data has been
        // cleared.
        launchInScope(Dispatchers.IO) {
            ParkingRepository.getInstance(this@with).onLogOut()
        }

        // Reset the dash preferences of the logged out user
        runBlocking {
            // Blocks until all four dash values are saved. userHasLoggedInBefore is only set to
            // true when the link-dash flag is enabled.
            loginPreferences.dashModeAllWarningsDisabled.save(false)
            loginPreferences.dashModeAutostartDisabled.save(false)
            loginPreferences.dashOnboardingCompleted.save(false)
            loginPreferences.userFreeProDays.save(0)

            if (settings.isLinkDashEnabled()) {
                loginPreferences.userHasLoggedInBefore.save(true)
            }
        }
    }

    override fun onCleared() {
        // Fetches with a listener that ignores the result, so only the LoginFetchCallback path
        // runs.
        fetchUser { _, _ -> }
    }

    /**
     * Lets callers build a SingletonHolder around a creator of their own choosing.
     */
    class Factory(creator: (Context) -> AccountManager) : SingletonHolder<AccountManager>(creator)

    /**
     * The constructor reference is passed as the creator for SingletonHolder; holder, factory and
     * FACTORY are the names other callers use for it.
     */
    companion object : SingletonHolder<AccountManager>(::AccountManager) {
        val holder: SingletonHolder<AccountManager>
            get() = this
        @JvmField
        val factory: SingletonHolder<AccountManager> = this
        val FACTORY: SingletonHolder<AccountManager>
            get() = this
    }
}
