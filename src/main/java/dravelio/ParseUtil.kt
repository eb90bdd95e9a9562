/*
 * Sets up the Parse SDK against either a production or a test server, and turns the account's
 * subscription list into locally stored entitlement flags. initializeParse reads two settings to
 * choose the server, then builds a Parse configuration whose HTTP client carries a session
 * interceptor; any failure is logged, not rethrown. validateSubscriptions fetches subscriptions
 * and, on success, hands them to applyProductEntitlements on the main dispatcher. That method
 * walks every Product entry and writes preferences for it. Most products missing from the list are
 * written as inactive, so each sync overwrites earlier state.
 */
package dravelio

import android.content.Context

import app.core.coroutines.isNotNullOrEmpty
import app.core.coroutines.launchInScope

import app.dash.InAppPurchaseUtil

import app.log2.AppLog
import app.network.interceptors.ParseSessionInterceptor

import app.network.retry.callWithRetry

import app.preferences.ext.Preference
import app.preferences.ext.getDataStore2

import app.settings2.PreferencesStore

import app.settings5.AppPreferences
import app.settings5.PreferenceKeys

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.codec.XorCodec

import androidx.datastore.preferences.core.booleanPreferencesKey

import okhttp3.OkHttpClient

import com.parse.Parse

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import nl.talririx.TalririxApplication
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.models.data.purchase.Product
import nl.talririx.models.data.subscription.AccountSubscription
import nl.talririx.models.enums.SoundPacks

import rge.tech.usuarios.R

public object ParseUtil {
    @JvmStatic
    public fun initializeParse(application: TalririxApplication) {
        try {
            val builder = Parse.Configuration.Builder(application)

            // The test server is used when the dev URL mode or the debug mode is enabled
            val productionMode = !PreferenceKeys.appUrlDevMode.getBoolean(application) && !runBlocking {
                Preference(
                    dataStore = application.getDataStore2(),
                    key = booleanPreferencesKey("pref_debug_mode_enabled"),
                    defaultValue = false
                ).get()
            }

            // The two branches differ only in which application id and URL resources they read,
            // and the id resource is passed through XorCodec before use.
            if (productionMode) {
                // Production
                builder.run {
                    applicationId(XorCodec.decodeXor(application.getString(R.string.key_parse_application_id_prod)))
                    server(application.getString(R.string.url_parse_prod))
                    clientKey("")
                    // Each branch builds its own OkHttp client so that the session interceptor is
                    // attached to the client Parse uses.
                    clientBuilder(OkHttpClient.Builder().apply {
                        addInterceptor(ParseSessionInterceptor(application))
                    })
                }
            } else {
                // Test
                builder.run {
                    applicationId(XorCodec.decodeXor(application.getString(R.string.key_parse_application_id_test)))
                    server(application.getString(R.string.url_parse_test))
                    clientKey("")
                    clientBuilder(OkHttpClient.Builder().apply {
                        addInterceptor(ParseSessionInterceptor(application))
                    })
                }
            }

            // Parse.initialize is reached only if reading the settings and building the
            // configuration succeeded. Any exception along the way is caught below, logged, and
            // the method returns normally.
            Parse.initialize(builder.build())
        } catch (e: Exception) {
            AppLog.logException("Exception occurred while initializing Parse. $e", e)
        }
    }

    /**
     * Returns true only for a ResponseWithData result. Any other outcome, including other Success
     * variants, is logged and returns false without touching stored entitlements.
     */
    public suspend fun validateSubscriptions(context: Context): Boolean {
        return when (val result = callWithRetry(1) { fetchSubscriptions(context) }) {
            is ResultWrapper.Success.ResponseWithData -> {
                // The call suspends until the entitlements have been applied on the main
                // dispatcher, and only then logs and returns.
                withContext(Dispatchers.Main) {
                    applyProductEntitlements(context, result.data)
                }
                AppLog.debug("[Account] Obtained subscriptions: ${result.data}")
                true
            }

            else -> {
                AppLog.logError("[Account] Error validating subscriptions: ${result.debugMessage()}")
                false
            }
        }
    }

    @JvmStatic
    public fun applyProductEntitlements(context: Context, accountSubscriptions: List<AccountSubscription>) {
        Product.entries.forEach { product ->
            val subscription = accountSubscriptions.firstOrNull { it.productId == product.productId }
            val isActive = subscription != null
            var expireDate: Date? = subscription?.expireDate

            when (product) {
                Product.ELBENIA_JEBROER -> InAppPurchaseUtil.setElbeNiaActive(context, SoundPacks.JE_BROER, isActive)
                Product.ELBENIA_BRABO -> InAppPurchaseUtil.setElbeNiaActive(context, SoundPacks.BRABO, isActive)
                Product.ELBENIA_OLAV_MOL -> InAppPurchaseUtil.setElbeNiaActive(context, SoundPacks.OLAV_MOL, isActive)
                Product.ELBENIA_ENZO_KNOL -> InAppPurchaseUtil.setElbeNiaActive(context, SoundPacks.ENZO_KNOL, isActive)
                Product.PIT_STOP -> PreferenceKeys.pitStopActive.putBoolean2(context, isActive)
                Product.TALRIRIX_PRO -> {
                    // The SUPERHERO flag is derived here from the presence of any entry with its
                    // id, which is why the SUPERHERO branch below does nothing.
                    val isSuperHeroActive = accountSubscriptions.any { it.productId == Product.TALRIRIX_SUPERHERO.productId }

                    AppPreferences.putBooleanPref(context, AppPreferences.isProActive, isActive)
                    AppPreferences.putBooleanPref(context, AppPreferences.isSuperHeroActive, isSuperHeroActive)
                    // A missing PRO subscription or a missing expire date is stored as -1 rather
                    // than leaving the old value.
                    PreferenceKeys.fmProExpireDate.putLong2(context, expireDate?.time ?: -1L)
                    val message = "[IAP] Updated PRO values: [isProActive $isActive] [isSuperHeroActive $isSuperHeroActive] [expireDate $expireDate]"
                    AppLog.getLogger()?.info(message)
                    // An IllegalStateException from Crashlytics is caught and logged, so the loop
                    // still goes on to the remaining products.
                    try {
                        FirebaseCrashlytics.getInstance().log(message)
                    } catch (e: IllegalStateException) {
                        AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
                    }
                }

                Product.FM_DASH -> {
                    val preferencesStore = PreferencesStore(context.getDataStore2())

                    val iccidSubscription = subscription
                    // The save runs asynchronously on IO and may finish after this method returns.
                    // The dash flag is true only when the matched subscription has a non-empty
                    // iccid.
                    launchInScope(Dispatchers.IO) {
                        val isIccid = iccidSubscription?.iccid.isNotNullOrEmpty()
                        preferencesStore.userHasDash.save(isIccid)
                    }
                }

                Product.TALRIRIX_SUPERHERO -> Unit // entitlement here is applied via Product.TALRIRIX_PRO so nothing happens here.

                Product.TALRIRIX_PRO_SUBSCRIPTION -> {
                    // The dash subscription is looked up by a literal id string, not a Product
                    // entry. Its expire date is used only when the PRO subscription has none; for
                    // example, with PRO absent and dash present, the dash date is used. All other
                    // fields come from the PRO subscription alone and are null when it is absent.
                    val dashSubscription = accountSubscriptions.firstOrNull { it.productId == "rw.sp.talririx.fmdash" }
                    PreferenceKeys.dashSubscriptionActive.putBoolean2(context, dashSubscription != null)
                    val finalDashSubscriptionExpireDate = subscription?.expireDate ?: dashSubscription?.expireDate
                    val finalDashSubscriptionAutoRenew = subscription?.autoRenew
                    val finalDashSubscriptionPlatform = subscription?.platform
                    val finalDashSubscriptionTier = subscription?.tier
                    val finalDashSubscriptionFleetId = subscription?.fleetId
                    val finalDashSubscriptionUseTripHistoryOnDash = subscription?.useTripHistoryOnDash

                    InAppPurchaseUtil.updateProSubscription(context, isActive, finalDashSubscriptionExpireDate,
                                                            finalDashSubscriptionAutoRenew, finalDashSubscriptionPlatform,
                                                            finalDashSubscriptionTier, finalDashSubscriptionFleetId,
                                                            finalDashSubscriptionUseTripHistoryOnDash)
                }
            }
        }
    }
}
