/*
 * Acts as the app's entry screen: it sets the language, runs a one-time install referrer check,
 * shows the splash layout and then sends each launch intent to the screen it asks for. onCreate
 * only prepares; all routing happens in onResume, which reads the activity's intent in two passes.
 * The first pass checks intent actions and navigation schemes; the second matches deep links
 * against MenuItem2 values, limited to the items the injected ItemProvider lists. Intents that
 * neither pass claims go to startNormally, which opens MainActivity. Launch progress goes to the
 * app launch state bus in a fixed order: SPLASH_SCREEN on each resume, LAUNCHED once a different
 * activity has resumed, and CLOSED on back.
 */
package nl.talririx.launcher.presentation

import app.account2.AccountManager
import app.analytics2.AnalyticsLogger
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import app.checkout.LauncherCallbackLambda
import app.core.coroutines.launchInScope
import com.android.installreferrer.api.InstallReferrerClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import app.deeplink.DeepLinkMatcher
import app.deeplink.ItemProvider
import app.deeplink.MenuItem2
import app.geo.GeoIntentUtils
import kotlinx.coroutines.Dispatchers
import language.LanguageManager
import locale.LocaleResolver
import app.log2.AppLog
import app.settings5.PreferenceKeys
import app.guard.ContextGuard
import rge.tech.usuarios.R
import app.launcher.routing.InstallReferrerCoroutine
import app.launcher.routing.LinkContinuationCoroutine
import app.launcher.routing.RouteFromIntentCoroutine
import app.launcher.routing.RouteFromLocationCoroutine
import app.sources.CombinedSource
import app.talvera.support.TalveRaLauncher
import app.update.InAppUpdateManager
import nl.talririx.controllers.activities.achievements.AchievementsActivity
import nl.talririx.controllers.activities.settings.SettingsActivity
import nl.talririx.features.bledevices.views.activities.DeviceActivity
import nl.talririx.features.common4411.norsavex.NorsavexActivity
import nl.talririx.features.onboarding.composables.OnboardingActivity
import nl.talririx.features.talvera.main.AddTripDetailsActivity
import nl.talririx.fmcore.data.databases.DestinationRepository
import nl.talririx.fmcore.data.enums.DestinationGroup
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.menu.presentation.deprecated.MenuActivity
import nl.talririx.models.data.account.UserAccountFM
import nl.talririx.models.eventbuses.AppLaunchState
import nl.talririx.models.eventbuses.AppLaunchBusKt
import nl.talririx.parking.domain.model.ParkingPaymentMethod
import nl.talririx.parking.domain.repository.ParkingRepository
import nl.talririx.pro.presentation.TelveMexActivity
import nl.talririx.services.base.TalririxBaseService
import nl.talririx.services.parking.Parking4411Service
import javax.inject.Inject

/**
 * LauncherActivity is the entry point of the app.
 *
 * It shows the splash screen and dispatches the launch intent (actions, navigation schemes
 * and deep links) to the matching activity.
 */
@AndroidEntryPoint
open class LauncherActivity : Hilt_LauncherActivity() {

    @Inject lateinit var analyticsTracker: CombinedSource

    /**
     * Gates the fuel and PRO deep links; allows and denies are each called with this activity, and
     * their results decide whether TelveMexActivity is opened.
     */
    @Inject lateinit var proStatusProvider: ContextGuard

    /**
     * Supplies the host string (title) that every DeepLinkMatcher call uses and the list of
     * MenuItem2 values that may be routed; a value missing from that list is sent to startNormally
     * even if it matches.
     */
    @Inject lateinit var deepLinkProvider: ItemProvider

    /**
     * Broadcasts that the app is being closed and reports the closed launch state before handling the back press.
     */
    final override fun onBackPressed() {
        // The broadcast and the CLOSED state are sent before super.onBackPressed() so that
        // listeners get them while this activity is still alive.
        sendBroadcast(Intent(getString(R.string.intent_close_app)))
        AppLaunchBusKt.getAppLaunchStateBus().send(AppLaunchState.CLOSED)
        super.onBackPressed()
    }

    /**
     * Applies the language, starts the install referrer check when it has not been done yet
     * and shows the launcher layout. All the checks and actions how to navigate to which activity will be done in onResume().
     *
     * @param savedInstanceState
     */
    final override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Set before setContentView so the launcher layout is inflated with the resolved locale.
        LanguageManager.setLanguage(application, LocaleResolver.resolveLocale(application))

        // The referrer check runs only while the installReference preference reads false;
        // otherwise no client is built.
        if (!PreferenceKeys.installReference.getBoolean(this)) {
            val referrerClient = InstallReferrerClient.newBuilder(this).build()
            // The referrer coroutine runs on the IO dispatcher, so the referrer connection stays
            // off the main thread while the layout is set.
            launchInScope(Dispatchers.IO) {
                InstallReferrerCoroutine(this@LauncherActivity, referrerClient).run()
            }
        }

        // Registered in onCreate, before any screen is started from onResume, so the first screen
        // this activity opens is seen when it resumes.
        prepareLaunch()

        setContentView(R.layout.activity_launcher)
    }

    /**
     * The launch is complete once the screen it routes to is resumed (and set as the current
     * activity): LAUNCHED is reported then, after this activity's SPLASH_SCREEN. Work that waits
     * for LAUNCHED (the parking service's dialogs) shows on that screen.
     */
    private fun prepareLaunch() {
        val application = application
        // Registered on the Application rather than the activity, so it keeps working after this
        // activity finishes and can see the next screen resume.
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPostResumed(activity: Activity) {
                // Resumes of any LauncherActivity, this one included, are ignored; only the first
                // other activity to resume counts as the end of the launch.
                if (activity is LauncherActivity) return
                // Unregistering before sending means each registration reports LAUNCHED at most
                // once, even when more screens resume after it.
                application.unregisterActivityLifecycleCallbacks(this)
                AppLaunchBusKt.getAppLaunchStateBus().send(AppLaunchState.LAUNCHED)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }

    /**
     * On the onResume() method, it should be checked here where to navigate based on
     * various aspects like navigation via deeplink, types on intent, etc.
     */
    final override fun onResume() {

        super.onResume()

        // Sent on every resume, so coming back to the launcher reports the splash state again
        // before any routing.
        AppLaunchBusKt.getAppLaunchStateBus().send(AppLaunchState.SPLASH_SCREEN)

        val notificationManager = NotificationManagerCompat.from(this)
        notificationManager.cancel(29090)

        // The base service is started on every resume, before the intent is read, whatever route
        // is then taken.
        TalririxBaseService.start(this, null, 2)

        // Save the time of notification is shown for parking
        val hasNoPaymentMethod = ParkingRepository.getInstance(this).getCustomerPaymentMethod() == ParkingPaymentMethod.NONE.value
        // A null user counts as having no 4411 account, which makes the check below take the reset
        // branch.
        val has4411Account = AccountManager.getInstance(this).user?.has4411Account ?: false
        if (hasNoPaymentMethod && has4411Account) {
            // -1 marks "no time stored". Example: the first resume with no payment method stores
            // the current millis; later resumes keep that value; once a payment method exists, the
            // else branch writes -1 again, so the next time the condition holds a new time is
            // stored.
            if (PreferenceKeys.userUpdatedToVersion.getLong(this) == -1L) {
                PreferenceKeys.userUpdatedToVersion.putLong2(this, System.currentTimeMillis())
                AppLog.defaultLogger.info("Saved date for parking notification: ${System.currentTimeMillis()}")
            }
        } else {

            PreferenceKeys.userUpdatedToVersion.putLong2(this, -1L)
        }

        val intent = getIntent()
        // Null when the intent carries no data URI, in which case the logging and analytics block
        // below is skipped entirely.
        val deepLinkPath = intent.data?.path

        deepLinkPath?.let {

            // Example: data path "/toll/history" becomes "toll/history", and that is the value
            // sent under the "deeplink" key.
            val normalizedPath = it.removePrefix("/")
            // The URI query parameter takes precedence; the utm_campaign extra is used only when
            // the URI has none.
            val utmCampaign = intent.data?.getQueryParameter("utm_campaign") ?: intent.extras?.getString("utm_campaign")

            val msg = "[LauncherActivity] Intent received with path: $normalizedPath and utm_campaign:$utmCampaign"

            AppLog.getDefaultLogger()?.info(msg)

            // Catching the IllegalStateException keeps a Crashlytics logging failure from stopping
            // the routing that follows.
            try {

                FirebaseCrashlytics.getInstance().log(msg)
            } catch (exception: IllegalStateException) {

                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", exception)
            }

            val tag = intent.extras?.getString("notification_tag")
            // Example: path "/toll", utm_campaign "spring" and no notification_tag gives params
            // campaign=spring, deeplink=toll, source=deeplink; adding a tag switches source to
            // notification and adds tag.
            val source = if (tag != null) "notification" else "deeplink"
            val params = mutableMapOf<String, String>()

            utmCampaign?.let { params["campaign"] = it }

            tag?.let { params["tag"] = it }

            params["deeplink"] = normalizedPath
            params["source"] = source

            AnalyticsLogger.logEvent(this, "deeplink_opened", params)
        }

        // This error-level entry is written on every resume, whether or not the intent carries a
        // deep link.
        Log.e(LauncherActivity::class.java.simpleName, "deeplink")

        // Empty parameter map passed to the analytics events below that take no parameters.
        val logExtra = emptyMap<String, String>()
        val tagLogger = AppLog.tagged
        // Set when no action or scheme branch below opens a screen for the intent.
        var handled = true

        // action is a nullable String and == treats null as unequal, so an intent
        // without an action falls through every action check without throwing.
        if (getIntent().action == "addHome" || getIntent().action == "addWork") {
            // Both actions go to MainActivity with the same action copied over, so MainActivity
            // decides whether home or work is added.
            tagLogger.logPrefixed(TAG, "Intent action is 'add destination item'")
            val intentMain = Intent(this@LauncherActivity, MainActivity::class.java)
            intentMain.action = getIntent().action
            startActivity(intentMain)
        } else {
            if (getIntent().action == "startRoute") {

                tagLogger.logPrefixed(TAG, "Intent action is 'start route to'")

                // Example: "home" maps to HOME and "work" to WORK; any other value, or a missing
                // extra, gives null.
                val destinationValue = getIntent().extras?.getString("destination")
                // Check if this is known destination group like home or work
                val destinationGroup = when (destinationValue) {
                    "home" -> DestinationGroup.HOME
                    "work" -> DestinationGroup.WORK
                    else -> null
                }

                if (destinationGroup != null) {

                    // For a known group, the saved destinations of that group are looked up and
                    // the result is given to LauncherCallbackLambda, which holds this activity.
                    val destinationRepository = DestinationRepository(this@LauncherActivity)
                    destinationRepository.findDestinationsByDestinationGroup(
                        destinationGroup.databaseEnum,
                        LauncherCallbackLambda(this@LauncherActivity)
                    )
                }

                // MainActivity is started in both cases; only when no group was recognised does it
                // get the searchRoute action.
                val intentMain = Intent(this@LauncherActivity, MainActivity::class.java)
                if (destinationGroup == null) {
                    intentMain.action = "searchRoute"
                }
                startActivity(intentMain)
                // Stupid case where autostart property is set, therefore settings should be launched too
            } else if (getIntent().extras != null &&
                getIntent().extras!!.getBoolean("START_AUTOSTART", false)
            ) {
                tagLogger.logPrefixed(TAG, "Boolean intent extra START_AUTOSTART is true")

                val mainIntent = Intent(this@LauncherActivity, MainActivity::class.java)
                mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(mainIntent)

                // Started after MainActivity so that the settings screen opens on top of it, with
                // auto_start_key set.
                val talririxSettingsIntent = Intent(this@LauncherActivity, SettingsActivity::class.java)
                talririxSettingsIntent.putExtra("auto_start_key", true)

                startActivity(talririxSettingsIntent)
            } else if (getIntent().action == "viewAddTripDetail") {
                tagLogger.logPrefixed(TAG, "Intent action is 'add trip detail'")
                AnalyticsLogger.logEvent(this@LauncherActivity, "trip_logging_notification_tapped", logExtra)
                startActivity(Intent(this@LauncherActivity, AddTripDetailsActivity::class.java))
            } else if (getIntent().action == "viewLoginUser") {
                tagLogger.logPrefixed(TAG, "Intent action is 'login user'")
                val intentOnboardingLogin = Intent(this@LauncherActivity, OnboardingActivity::class.java)
                intentOnboardingLogin.putExtra("extra_navigate_to", "navigate_to_login")
                startActivity(intentOnboardingLogin)
            } else if (getIntent().action == "viewAchievements") {
                tagLogger.logPrefixed(TAG, "Intent action is 'achievement'")

                // MainActivity is started first so the achievements screen opens on top of it; the
                // analytics event is logged only after both starts.
                startActivity(Intent(this@LauncherActivity, MainActivity::class.java))
                var achievementsIntent = android.content.Intent(this@LauncherActivity, AchievementsActivity::class.java)
                achievementsIntent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(achievementsIntent)

                AnalyticsLogger.logEvent(this@LauncherActivity, "open_achievement_notification", logExtra)
            } else if (getIntent().action == "installApp") {
                tagLogger.logPrefixed(TAG, "Intent action is 'install app'")
                // The update check is started and handled is set to false, so this intent goes on
                // to deep link matching and, when no link matches, to startNormally.
                InAppUpdateManager.getInstance(this@LauncherActivity).updater.checkForUpdate()
                handled = false
            } else if (getIntent().data?.path == "/start-route-to-coordinate" || getIntent().scheme == "geo" || getIntent().scheme == "google.navigation") {
                tagLogger.logPrefixed(TAG, "Scheme of intent is navigation")

                // The query may be empty; it is passed on to both routing coroutines unchanged.
                val query: String = GeoIntentUtils.getQueryValue(intent)
                var location: Location? = null

                // With coordinates, routing goes through the location; without them, the query
                // string alone drives RouteFromIntentCoroutine.
                if (GeoIntentUtils.hasCoordinates(intent)) {

                    // A new, empty Destination is handed to the location routing coroutine
                    // together with the converted location and the query.
                    val destination = Destination()

                    // When toLocation returns null for the parsed coordinates, the else branch
                    // below opens MainActivity without a route.
                    location = GeoIntentUtils.toLocation(
                        GeoIntentUtils.getCoordinates(intent)
                    )

                    // If a location is available, then use it to route
                    if (location != null) {

                        // Location routing runs on Dispatchers.Default; handled stays true, so
                        // finish() below is called right after this launch.
                        launchInScope(Dispatchers.Default) {
                            RouteFromLocationCoroutine(
                                destination,
                                location,
                                query,
                                this@LauncherActivity,
                            ).run()
                        }
                    } else {

                        val mainIntent = Intent(this@LauncherActivity, MainActivity::class.java)
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(mainIntent)
                    }
                } else {
                    // Routing from the query alone is launched on Dispatchers.Main instead.
                    launchInScope(Dispatchers.Main) {
                        RouteFromIntentCoroutine(
                            this@LauncherActivity,
                            query,
                        ).run()
                    }
                }
            }
            else if (getIntent().action == "traffic_cams_dialog") {
                // The action is copied onto the MainActivity intent, so MainActivity decides what
                // to show for it.
                val intent = Intent(this@LauncherActivity, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = "traffic_cams_dialog"
                startActivity(intent)
            } else handled = false
        }
        // An intent that a branch above opened its screen for is done: the links below would open the main screen again.
        if (handled) {
            finish()
            return
        }

        val deepLinkProvider: ItemProvider = deepLinkProvider
        // The provider's title is the host string given to every DeepLinkMatcher call below.
        val deepLinkHost: String = deepLinkProvider.title
        val menuItems: List<MenuItem2> = deepLinkProvider.items

        // The intent is checked against each MenuItem2 value, in the order values() returns them,
        // until DeepLinkMatcher reports a match.
        val currentItem = getIntent()
            .let { intent ->
                MenuItem2.values()
                    .find { DeepLinkMatcher.matches(intent, it, deepLinkHost) }
            }

        // currentItem is the first MenuItem2 value, in declaration order, that matches the intent,
        // or null when none does. Null, or a match that the provider's deepLinks() list leaves
        // out, goes to startNormally.
        if (!menuItems.contains(currentItem)) {

            startNormally()
        } else {

            when {
                // The when re-tests the intent in its own order, so if an intent matches two
                // items, the branch listed first here runs, even if find chose the other item.
                DeepLinkMatcher.matches(getIntent(), MenuItem2.LINK_DASH, deepLinkHost) -> {
                    tagLogger.logPrefixed(TAG, "Intent deeplink contains ${MenuItem2.LINK_DASH}")

                    val code: String? = getIntent().data?.getQueryParameter("code")
                    val lang: String? = getIntent().data?.getQueryParameter("lang")
                    val userAccount: UserAccountFM? = AccountManager.getInstance(this@LauncherActivity).user

                    // The dash URL comes from a string resource and is used both by the link
                    // continuation and by the ACTION_VIEW fallback.
                    val url = Uri.parse(getString(R.string.dash_device_url))

                    // The link continuation runs only with a logged-in user and a code query
                    // parameter; a missing lang is sent empty. Otherwise the dash URL opens in whatever
                    // handles ACTION_VIEW and this activity finishes at once.
                    if (userAccount != null && code != null) {

                        launchInScope(Dispatchers.IO) {
                            // run receives the launched coroutine's scope; code and a lang that
                            // may be empty are passed through unchanged.
                            LinkContinuationCoroutine(
                                url,
                                this@LauncherActivity,
                                code,
                                lang.orEmpty(),
                            ).run(this)
                        }
                    } else {

                        val builder = Intent(Intent.ACTION_VIEW)

                        builder.data = url

                        this@LauncherActivity.startActivity(builder)
                        this@LauncherActivity.finish()
                    }
                }

                DeepLinkMatcher.matches(getIntent(), MenuItem2.PROFILE, deepLinkHost) -> {
                    tagLogger.logPrefixed(TAG, "Intent deeplink contains ${MenuItem2.PROFILE}")

                    // A logged-in user gets the menu screen with the profile flag; without a user,
                    // onboarding opens on the register step. Either way MainActivity is started
                    // first, underneath.
                    if (AccountManager.getInstance(this@LauncherActivity).user != null) {
                        val intentMenu = Intent(this@LauncherActivity, MenuActivity::class.java)
                        intentMenu.putExtra("extraDeeplinkProfile", true)
                        startActivity(Intent(this@LauncherActivity, MainActivity::class.java))
                        startActivity(intentMenu)
                    } else {
                        val intentOnboarding = Intent(this@LauncherActivity, OnboardingActivity::class.java)
                        intentOnboarding.putExtra("extra_navigate_to", "navigate_to_register")
                        startActivity(Intent(this@LauncherActivity, MainActivity::class.java))
                        startActivity(intentOnboarding)
                    }
                }
                DeepLinkMatcher.matches(getIntent(), MenuItem2.TOLL, deepLinkHost) -> {
                    tagLogger.logPrefixed(TAG, "Intent deeplink contains ${MenuItem2.TOLL}")
                    // The toll screen is started right after a plain MainActivity so that it opens
                    // on top.
                    val intentToll = Intent(this@LauncherActivity, MainActivity::class.java)
                    startActivity(intentToll)
                    startActivity(Intent(this@LauncherActivity, NorsavexActivity::class.java))
                }
                DeepLinkMatcher.matches(getIntent(), MenuItem2.TOLL_HISTORY, deepLinkHost) -> {
                    tagLogger.logPrefixed(TAG, "Intent deeplink contains ${MenuItem2.TOLL_HISTORY}")
                    // Same order as the toll link, plus a flag that asks the norsavex screen for
                    // its history view.
                    val intentNorsavex = Intent(this@LauncherActivity, NorsavexActivity::class.java)
                    intentNorsavex.putExtra("extraDeeplinkHistory", true)
                    startActivity(Intent(this@LauncherActivity, MainActivity::class.java))
                    startActivity(intentNorsavex)
                }
                DeepLinkMatcher.matches(getIntent(), MenuItem2.TOLL_PAYMENT, deepLinkHost) -> {
                    tagLogger.logPrefixed(TAG, "Intent deeplink contains ${MenuItem2.TOLL_PAYMENT}")
                    // Same as the history link, but the flag asks for the payment view.
                    val intentNorsavex = Intent(this@LauncherActivity, NorsavexActivity::class.java)
                    intentNorsavex.putExtra("extraDeeplinkPayment", true)
                    startActivity(Intent(this@LauncherActivity, MainActivity::class.java))
                    startActivity(intentNorsavex)
                }
                DeepLinkMatcher.matches(getIntent(), MenuItem2.TRIP_LOGGING_HOME, deepLinkHost) -> {
                    tagLogger.logPrefixed(TAG, "Intent deeplink contains ${MenuItem2.TRIP_LOGGING_HOME}")

                    startActivity(Intent(this@LauncherActivity, MainActivity::class.java))
                    // The TalveRa intent is built with an empty string argument and started after
                    // MainActivity.
                    startActivity(TalveRaLauncher.buildTalveRaIntent(this@LauncherActivity, ""))
                }
                // Payments
                DeepLinkMatcher.matches(getIntent(), MenuItem2.VERIFIED_IBAN_PARKING_ONBOARDING, deepLinkHost) -> {
                    tagLogger.logPrefixed(TAG, "Intent deeplink contains ${MenuItem2.VERIFIED_IBAN_PARKING_ONBOARDING}")
                    val intentMain = Intent(this@LauncherActivity, MainActivity::class.java)
                    // The stored mandate is read into the extra before the preference is cleared
                    // to "", so it is delivered once and a later link of this kind carries an
                    // empty value.
                    intentMain.putExtra("extraTwikeyPaymentAddedOnboarding", PreferenceKeys.fmPaymentMandate.getString(this@LauncherActivity))
                    intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    PreferenceKeys.fmPaymentMandate.putString2(this@LauncherActivity, "")
                    startActivity(intentMain)
                }
                DeepLinkMatcher.matches(getIntent(), MenuItem2.VERIFIED_IBAN_PARKING, deepLinkHost) -> {
                    tagLogger.logPrefixed(TAG, "Intent deeplink contains ${MenuItem2.VERIFIED_IBAN_PARKING}")
                    // Same read-then-clear order as the onboarding variant, but under the
                    // non-onboarding key and without FLAG_ACTIVITY_NEW_TASK.
                    val intentMain = Intent(this@LauncherActivity, MainActivity::class.java)
                    intentMain.putExtra("extraTwikeyPaymentAdded", PreferenceKeys.fmPaymentMandate.getString(this@LauncherActivity))
                    PreferenceKeys.fmPaymentMandate.putString2(this@LauncherActivity, "")
                    startActivity(intentMain)
                }
                DeepLinkMatcher.matches(getIntent(), MenuItem2.VERIFIED_IBAN_NORSAVEX, deepLinkHost) -> {
                    tagLogger.logPrefixed(TAG, "Intent deeplink contains ${MenuItem2.VERIFIED_IBAN_NORSAVEX}")
                    val intentNorsavex = Intent(this@LauncherActivity, NorsavexActivity::class.java)
                    // Same read-then-clear order for the norsavex screen, which is started after
                    // MainActivity so it opens on top of it.
                    intentNorsavex.putExtra("extraTwikeyPaymentAdded", PreferenceKeys.fmPaymentMandate.getString(this@LauncherActivity))
                    intentNorsavex.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    PreferenceKeys.fmPaymentMandate.putString2(this@LauncherActivity, "")

                    startActivity(Intent(this@LauncherActivity, MainActivity::class.java))
                    startActivity(intentNorsavex)
                }
                DeepLinkMatcher.matches(getIntent(), MenuItem2.VERIFIED_IBAN_NORSAVEX_ONBOARDING, deepLinkHost) -> {
                    tagLogger.logPrefixed(TAG, "Intent deeplink contains ${MenuItem2.VERIFIED_IBAN_NORSAVEX_ONBOARDING}")
                    val intentNorsavex = Intent(this@LauncherActivity, NorsavexActivity::class.java)
                    // Same as the norsavex variant above, but the mandate goes under the
                    // onboarding extra key.
                    intentNorsavex.putExtra("extraTwikeyPaymentAddedOnboarding", PreferenceKeys.fmPaymentMandate.getString(this@LauncherActivity))
                    intentNorsavex.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    PreferenceKeys.fmPaymentMandate.putString2(this@LauncherActivity, "")

                    startActivity(Intent(this@LauncherActivity, MainActivity::class.java))
                    startActivity(intentNorsavex)
                }
                DeepLinkMatcher.matches(getIntent(), MenuItem2.VERIFIED_CREDITCARD_PARKING_ONBOARDING, deepLinkHost) -> {
                    tagLogger.logPrefixed(TAG, "Intent deeplink contains ${MenuItem2.VERIFIED_CREDITCARD_PARKING_ONBOARDING}")
                    val intentMain = Intent(this@LauncherActivity, MainActivity::class.java)
                    // The credit card links carry a boolean true instead of a stored value, so no
                    // preference is read or cleared.
                    intentMain.putExtra("extraCreditCardPaymentAddedOnboarding", true)
                    intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intentMain)
                }
                DeepLinkMatcher.matches(getIntent(), MenuItem2.VERIFIED_CREDITCARD_PARKING, deepLinkHost) -> {
                    tagLogger.logPrefixed(TAG, "Intent deeplink contains ${MenuItem2.VERIFIED_CREDITCARD_PARKING}")
                    val intentMain = Intent(this@LauncherActivity, MainActivity::class.java)
                    // Non-onboarding key, and no FLAG_ACTIVITY_NEW_TASK on this intent.
                    intentMain.putExtra("extraCreditCardPaymentAdded", true)
                    startActivity(intentMain)
                }
                DeepLinkMatcher.matches(getIntent(), MenuItem2.VERIFIED_CREDITCARD_NORSAVEX, deepLinkHost) -> {
                    tagLogger.logPrefixed(TAG, "Intent deeplink contains ${MenuItem2.VERIFIED_CREDITCARD_NORSAVEX}")
                    // Credit card result for the norsavex screen, opened on top of MainActivity.
                    val intentNorsavex = Intent(this@LauncherActivity, NorsavexActivity::class.java)
                    intentNorsavex.putExtra("extraCreditCardPaymentAdded", true)
                    intentNorsavex.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    startActivity(Intent(this@LauncherActivity, MainActivity::class.java))
                    startActivity(intentNorsavex)
                }
                DeepLinkMatcher.matches(getIntent(), MenuItem2.VERIFIED_CREDITCARD_NORSAVEX_ONBOARDING, deepLinkHost) -> {
                    tagLogger.logPrefixed(TAG, "Intent deeplink contains ${MenuItem2.VERIFIED_CREDITCARD_NORSAVEX_ONBOARDING}")
                    val intentNorsavex = Intent(this@LauncherActivity, NorsavexActivity::class.java)
                    // Onboarding variant of the credit card norsavex link.
                    intentNorsavex.putExtra("extraCreditCardPaymentAddedOnboarding", true)
                    intentNorsavex.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    startActivity(Intent(this@LauncherActivity, MainActivity::class.java))
                    startActivity(intentNorsavex)
                }
                // Parking
                DeepLinkMatcher.matches(getIntent(), MenuItem2.PARKING_HOME, deepLinkHost) -> {
                    tagLogger.logPrefixed(TAG, "Intent deeplink contains ${MenuItem2.PARKING_HOME}")
                    val intentParking = Intent(this@LauncherActivity, MainActivity::class.java)
                    // The parking screen is asked for through an extra on MainActivity rather than
                    // through an activity of its own.
                    intentParking.putExtra("extra_open_parking", true)
                    startActivity(intentParking)
                    // Only the presence of the persuade extra is tested, not its value; when it is
                    // present, the tap is logged and recorded in the parking service.
                    if (getIntent().hasExtra("persuade")) {
                        AnalyticsLogger.logEventWithParams(this@LauncherActivity, "Parking_persuade_notification", StringParam("action", "tapped"))
                        Parking4411Service.getInstance(this@LauncherActivity).setUserTappedNotification(true)
                    }
                }
                DeepLinkMatcher.matches(getIntent(), MenuItem2.FUEL_HOME, deepLinkHost) -> {
                    tagLogger.logPrefixed(TAG, "Intent deeplink contains ${MenuItem2.FUEL_HOME}")
                    // A plain MainActivity is always started first; when allows returns true, a
                    // second MainActivity intent follows with extra_open_fuel set, and otherwise
                    // TelveMexActivity opens instead.
                    startActivity(Intent(this@LauncherActivity, MainActivity::class.java))
                    if (proStatusProvider.allows(this@LauncherActivity)) {
                        val intentMain = Intent(this@LauncherActivity, MainActivity::class.java)
                        intentMain.putExtra("extra_open_fuel", true)
                        startActivity(intentMain)
                    } else {

                        startActivity(Intent(this@LauncherActivity, TelveMexActivity::class.java))
                    }
                }
                DeepLinkMatcher.matches(getIntent(), MenuItem2.PARKING_PAYMENT, deepLinkHost) -> {
                    tagLogger.logPrefixed(TAG, "Intent deeplink contains ${MenuItem2.PARKING_PAYMENT}")
                    val intentPayment = Intent(this@LauncherActivity, MainActivity::class.java)
                    // The parking payment screen is opened through a MainActivity extra, and the
                    // tap is logged after the start.
                    intentPayment.putExtra("extra_open_parking_payment", true)
                    startActivity(intentPayment)

                    AnalyticsLogger.logEventWithParams(this@LauncherActivity, "parking_missing_payment_method_notification", StringParam("state", "tapped"))
                }
                // PRO
                DeepLinkMatcher.matches(getIntent(), MenuItem2.PRO_PURCHASE, deepLinkHost) -> {
                    tagLogger.logPrefixed(TAG, "Intent deeplink contains ${MenuItem2.PRO_PURCHASE}")
                    startActivity(Intent(this@LauncherActivity, MainActivity::class.java))
                    // The purchase screen and its analytics event follow only when allows returns
                    // false; otherwise just MainActivity opens.
                    if (!proStatusProvider.allows(this@LauncherActivity)) {
                        AnalyticsLogger.logEventWithParams(this@LauncherActivity, "pro_purchase_opened", StringParam("source", "deeplink"))
                        startActivity(Intent(this@LauncherActivity, TelveMexActivity::class.java))
                    }
                }
                DeepLinkMatcher.matches(getIntent(), MenuItem2.PRO_PLUS_PURCHASE, deepLinkHost) -> {
                    tagLogger.logPrefixed(TAG, "Intent deeplink contains ${MenuItem2.PRO_PLUS_PURCHASE}")
                    startActivity(Intent(this@LauncherActivity, MainActivity::class.java))
                    // Unlike PRO_PURCHASE, this branch checks denies, so the pro_plus purchase
                    // screen opens whenever denies returns false.
                    if (!proStatusProvider.denies(this@LauncherActivity)) {
                        AnalyticsLogger.logEventWithParams(this@LauncherActivity, "pro_purchase_opened", StringParam("source", "deeplink"))
                        val intent = Intent(this@LauncherActivity, TelveMexActivity::class.java)
                        intent.putExtra("proType", "pro_plus")
                        startActivity(intent)
                    }
                }
                DeepLinkMatcher.matches(getIntent(), MenuItem2.PRO_HOME, deepLinkHost) -> {
                    tagLogger.logPrefixed(TAG, "Intent deeplink contains ${MenuItem2.PRO_HOME}")
                    // The renewal event is logged only when the pro_renew extra is exactly true; a
                    // missing extra or no extras at all skip it.
                    if (getIntent().extras?.getBoolean("pro_renew") == true) {
                        AnalyticsLogger.logEvent(this@LauncherActivity, "Extend_PRO_because_FM_2_notification_is_opened", logExtra)
                    }
                    startActivity(Intent(this@LauncherActivity, MainActivity::class.java))
                    if (!proStatusProvider.allows(this@LauncherActivity)) {
                        startActivity(Intent(this@LauncherActivity, TelveMexActivity::class.java))
                    }
                }
                DeepLinkMatcher.matches(getIntent(), MenuItem2.FM_DEVICE, deepLinkHost) -> {
                    tagLogger.logPrefixed(TAG, "Intent deeplink contains ${MenuItem2.FM_DEVICE}")
                    // MainActivity gets the fmDevice flag and the device screen is started on top
                    // of it.
                    val intentDevice = Intent(this@LauncherActivity, MainActivity::class.java)
                    intentDevice.putExtra("fmDevice", true)
                    startActivity(intentDevice)
                    startActivity(Intent(this@LauncherActivity, DeviceActivity::class.java))
                }
                else -> {
                    // Reached when the matched item is in the provider's list but has no branch
                    // above.
                    startNormally()
                }
            }

            // Closes the launcher after every branch, so going back from the opened screens does
            // not return to the splash screen.
            finish()
        }
    }

    /**
     * Start the app normally
     */
    fun startNormally() {
        // Called from onResume when the intent matches no routed link, or when a listed item has
        // no branch of its own.
        AppLog.logInfo(
            AppLog.getDefaultLogger(),
            TAG + " Nothing special about intent, starting app as normal..."
        )

        val intentMain = Intent(this@LauncherActivity, MainActivity::class.java)
        intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // SHOW_HUD_KEY is always set on this path, and on none of the routed paths in onResume.
        intentMain.putExtra("SHOW_HUD_KEY", true)

        // The launch URI, if any, is passed on unchanged, so MainActivity receives even a link
        // that matched nothing here.
        intentMain.data = getIntent().data
        // Only the presence of the extra is copied: if the incoming intent carries
        // LOCATION_PERMISSION_INVALID set to false, MainActivity still gets true.
        if (getIntent().hasExtra("LOCATION_PERMISSION_INVALID")) {
            intentMain.putExtra("LOCATION_PERMISSION_INVALID", true)
        }
        startActivity(intentMain)

        // Finish this activity after starting the new activity
        // We do not need to go back to this activity when
        // the back button is pressed.
        finish()
    }

    companion object {

        /**
         * Prefix used by the tagged logger and by the startNormally log line.
         */
        private const val TAG: String = "LauncherActivity"
    }
}
