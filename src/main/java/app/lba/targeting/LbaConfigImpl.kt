/*
 * Decides whether a location-based ad (LBA) is shown to this user and builds its background
 * notification, implementing the LBAConfig contract. areTargetingPropertiesValid compares each
 * targeting field on the LBA with a value read from preferences, subscription state, paired BLE
 * devices, parking, account, locale, vehicle and profile, and logs the first mismatch it finds.
 * The URL and advertising-id properties are computed on each access. getNotificationForLBA puts
 * the LBA on cooldown, logs analytics and returns a notification that opens MainActivity.
 * isValidForNotifications adds time-slot, SIM and cooldown checks to isEnabled's condition.
 */
package app.lba.targeting

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.preference.PreferenceManager

import app.dash.DashActiveCheck
import app.dash.PurchaseDialogs
import app.talvera.support.TalveRaHelper
import app.analytics2.AnalyticsLogger

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.runBlocking

import java.util.Locale

import javax.inject.Inject

import account.UserProfile

import nl.talririx.fmcore.data.enums.FMDeviceVersion
import nl.talririx.fmcore.data.enums.Gender
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.lba.config.LBAConfig
import nl.talririx.lba.extension.isUserProfileValid
import nl.talririx.lba.extension.isTimeSlotValid
import nl.talririx.lba.extension.isSIMValid
import nl.talririx.lba.extension.isOnCoolDown
import nl.talririx.lba.extension.setOnCoolDown
import nl.talririx.lba.model.LBA
import nl.talririx.lba.model.LBADisplayType
import nl.talririx.lba.model.LBATextContent
import nl.talririx.lba.service.LBADataService
import nl.talririx.lba.util.LBAPassedTypes
import nl.talririx.lba.util.LBATargetValidation
import nl.talririx.managers.ble.BlePairedDevicesManager
import nl.talririx.models.enums.SoundPacks
import nl.talririx.parking.domain.repository.ParkingRepository

import app.progress.VehicleTypeMatcher
import app.work.WorkScheduler
import app.settings5.AppPreferences
import app.settings5.PreferenceKeys
import app.settings5.UrlParser
import app.account2.AccountManager
import app.log2.AppLog
import analytics.events.ShareEvent
import locale.LocaleResolver
import rge.tech.usuarios.R

/**
 * The injected context is used for string resources in the URL getters. The BLE manager supplies
 * paired device types for targeting and pairedDeviceTypes. The scheduler receives share events
 * when a notification is built.
 */
class LbaConfigImpl @Inject constructor(
    val appContext: Context,
    val bleDevicesManager: BlePairedDevicesManager,
    val insider: WorkScheduler
) : LBAConfig {

    /**
     * Checks run in a fixed chain, and only the first failing check is logged. Every failure
     * branch, except the profile, country and passed-report checks that return directly, falls
     * through to the final return false. Only the country, passed-report and truckmeister checks
     * can return true.
     */
    override fun areTargetingPropertiesValid(context: Context, lba: LBA, userProfile: UserProfile?, vehicleProfile: BaseVehicleProfile): Boolean {
        // Each check passes the LBA's field and the device's current value to
        // isLBATargetingFieldValid, for example lba.pro against the stored PRO_USER boolean.
        if (!LBATargetValidation.isLBATargetingFieldValid(lba.pro, AppPreferences.getBooleanPref(context, AppPreferences.PRO_USER))) {
            AppLog.debug("[LBA] LBA targeting invalid: Pro (" + lba.pro + ")")
        } else if (!LBATargetValidation.isLBATargetingFieldValid(lba.proSubscription, PreferenceKeys.proSubscriptionActive.getBoolean(context))) {
            AppLog.debug("[LBA] LBA targeting invalid: Pro Subscription (" + lba.proSubscription + ")")
        } else if (!LBATargetValidation.isLBATargetingFieldValid(lba.proPlus, PreferenceKeys.proSubscriptionTier.getString(context) == "plus")) {
            AppLog.debug("[LBA] LBA targeting invalid: Pro Plus (" + lba.proPlus + ")")
        } else if (!LBATargetValidation.isLBATargetingFieldValid(lba.dash, runBlocking(EmptyCoroutineContext) { DashActiveCheck(context).check() })) {
            AppLog.debug("[LBA] LBA targeting invalid: Dash (" + lba.dash + ")")
        } else if (!LBATargetValidation.isLBATargetingFieldValid(lba.tripRegistration, TalveRaHelper.isTalveRaAvailable(context, userProfile))) {
            AppLog.debug("[LBA] LBA targeting invalid: Trip registration (" + lba.tripRegistration + ")")
        } else if (!LBATargetValidation.isLBATargetingFieldValid(lba.fmOne, bleDevicesManager.pairedTypes.contains(FMDeviceVersion.ONE))) {
            AppLog.debug("[LBA] LBA targeting invalid: FM ONE (" + lba.fmOne + ")")
        } else if (!LBATargetValidation.isLBATargetingFieldValid(lba.fmTwo, bleDevicesManager.pairedTypes.contains(FMDeviceVersion.TWO))) {
            AppLog.debug("[LBA] LBA targeting invalid: FM TWO (" + lba.fmTwo + ")")
        } else if (!LBATargetValidation.isLBATargetingFieldValid(lba.fmDot, bleDevicesManager.pairedTypes.contains(FMDeviceVersion.DOT))) {
            AppLog.debug("[LBA] LBA targeting invalid: FM DOT (" + lba.fmDot + ")")
        } else if (!LBATargetValidation.isLBATargetingFieldValid(lba.parking, ParkingRepository.getInstance(context).getUserCanPark())) {
            AppLog.debug("[LBA] LBA targeting invalid: Parking (" + lba.parking + ")")
        } else {
            // The toll value counts as false when no user is signed in, so a null user never
            // reaches isNorsavexEnabled.
            val user = AccountManager.getInstance(context).user
            if (!LBATargetValidation.isLBATargetingFieldValid(lba.toll, user != null && user.isNorsavexEnabled)) {
                AppLog.debug("[LBA] LBA targeting invalid: Toll (" + lba.toll + ")")
            } else if (!LBATargetValidation.isLBATargetingFieldValid(lba.languages, LocaleResolver.resolveLocale(context).code)) {
                val languages = lba.languages
                AppLog.debug("[LBA] LBA targeting invalid: Language (" + (languages?.joinToString(",") { it }) + ")")
            } else if (!VehicleTypeMatcher.matches(vehicleProfile.vehicleType, lba.vehicleType)) {
                AppLog.debug("[LBA] LBA targeting invalid: Vehicle type (" + lba.vehicleType + ")")
            } else if (!lba.isUserProfileValid(context)) {
                return false
            } else {
                val preferenceKeys = PreferenceKeys.soundPacksPurchased
                // When no value is stored, the key's default value is serialized to JSON so that
                // one parse path handles both cases.
                val string = PreferenceManager.getDefaultSharedPreferences(context).getString(preferenceKeys.key, Gson().toJson(preferenceKeys.defaultValue))
                // A parse error or a JSON null yields an empty list, so each sound pack then
                // counts as not purchased rather than throwing.
                val arrayList: List<SoundPacks> = try {
                    val parameterized = TypeToken.getParameterized(ArrayList::class.java, SoundPacks::class.java)
                    Gson().fromJson<ArrayList<SoundPacks>?>(string, parameterized.type) ?: ArrayList()
                } catch (e: Exception) {
                    ArrayList()
                }
                if (!LBATargetValidation.isLBATargetingFieldValid(lba.brabo, arrayList.contains(SoundPacks.BRABO))) {
                    AppLog.debug("[LBA] LBA targeting invalid: Brabo elbenia (" + lba.brabo + ")")
                } else if (!LBATargetValidation.isLBATargetingFieldValid(lba.jeBroer, arrayList.contains(SoundPacks.JE_BROER))) {
                    AppLog.debug("[LBA] LBA targeting invalid: JeBroer elbenia (" + lba.jeBroer + ")")
                } else if (!LBATargetValidation.isLBATargetingFieldValid(lba.olavMol, arrayList.contains(SoundPacks.OLAV_MOL))) {
                    AppLog.debug("[LBA] LBA targeting invalid: Olav Mol elbenia (" + lba.olavMol + ")")
                } else if (lba.missingName != null && (userProfile == null || !LBATargetValidation.isLBATargetingFieldValid(lba.missingName, userProfile.getFirstName()?.trim().isNullOrEmpty()))) {
                    AppLog.debug("[LBA] LBA targeting invalid: Missing name (" + lba.missingName + ")")
                } else if (lba.missingBirthday != null && (userProfile == null || !LBATargetValidation.isLBATargetingFieldValid(lba.missingBirthday, userProfile.getBirthday() == null))) {
                    AppLog.debug("[LBA] LBA targeting invalid: Missing birthday (" + lba.missingBirthday + ")")
                } else if (lba.missingGender != null && (userProfile == null || !LBATargetValidation.isLBATargetingFieldValid(lba.missingGender, Gender.fromValue(userProfile.getGender()) == Gender.UNKNOWN))) {
                    AppLog.debug("[LBA] LBA targeting invalid: Missing gender (" + lba.missingGender + ")")
                } else {
                    // The country check only runs when the LBA lists countries. The profile code
                    // is upper-cased with Locale.ROOT, so "nl" is compared as "NL". A null profile
                    // or a null country code fails the check.
                    if (lba.countries != null) {
                        val countryCode = userProfile?.getCountryCode()
                        if (countryCode == null || !LBATargetValidation.isLBATargetingFieldValid(lba.countries, countryCode.uppercase(Locale.ROOT))) {
                            val countries = lba.countries
                            AppLog.debug("[LBA] LBA targeting invalid: Country (" + (countries?.joinToString(",") { it.uppercase(Locale.ROOT) }) + ")")
                            return false
                        }
                    }
                    val passedTypesThisTrip: Collection<String> = LBAPassedTypes.passedTypesThisTrip
                    // For example, signalFor ["a","b"] with passed types ["b"] passes, while
                    // passed types ["c"] fails. A null signalFor skips the check.
                    val signalFor = lba.signalFor
                    // At least one of the requested report types must have been passed this trip
                    if (signalFor != null && signalFor.none { passedTypesThisTrip.contains(it) }) {
                        val signalFor1 = lba.signalFor
                        AppLog.debug("[LBA] LBA targeting invalid: Passed reports (" + (signalFor1?.joinToString(",") { it }) + ")")
                        return false
                    }
                    // The truckmeister field is always compared with false, so the result here
                    // depends only on that field.
                    return LBATargetValidation.isLBATargetingFieldValid(lba.truckmeister, false)
                }
            }
        }
        return false
    }

    /**
     * Read from UrlParser.lastUrl on each access, with no caching.
     */
    override val advertisingId: String?
        get() = UrlParser.lastUrl

    override val lbaCheckUrl: String
        get() {
            // DEBUG_MODE is read on every access, so switching it changes the returned base URL
            // without rebuilding this object.
            if (LBADataService.DEBUG_MODE) {
                return "https://lba.dev.app.example/"
            }
            return appContext.getString(R.string.url_base_lba_check)
        }

    override val lbaDataUrl: String
        get() {
            if (LBADataService.DEBUG_MODE) {
                return "https://s3.eu-west-1.amazonaws.com/dev.app.example/android/"
            }
            return appContext.getString(R.string.url_base_lba_data)
        }

    /**
     * Returns null when the LBA's content is not text content. By then the cooldown has already
     * been set.
     */
    override fun getNotificationForLBA(context: Context, lba: LBA): Notification? {
        // Informative LBAs are titled with the app name, all others with the advertisement label.
        val string = context.getString(if (lba.informative) R.string.app_name else R.string.common_advertisement)
        var bgNotificationText = lba.bgNotificationText
        // The cooldown is recorded before any content check, so even a null return puts this LBA
        // on cooldown.
        lba.setOnCoolDown(context)
        // An empty background text falls back to the notification title.
        if (bgNotificationText.length == 0) {
            bgNotificationText = lba.notificationTitle
        }
        val lbaContent = lba.getLBAContent()
        val lBATextContent = (lbaContent as? LBATextContent) ?: return null
        AnalyticsLogger.logEventWithParams(
            context,
            "LBA_Notified_User",
            StringParam("LBA-Id", lba.id.toString()),
            StringParam("LBA-Subtitle", lba.subtitle),
            StringParam("LBA-Item", lba.title),
            StringParam("BronVerschijning", "achtergrond-shutdown")
        )
        insider.addItem(ShareEvent("ad_shown", LinkedHashMap<String, Any>().toMap()))
        lBATextContent.getUri(context)
        val intent = Intent(context, MainActivity::class.java)
        // MainActivity receives the whole LBA under the "lba" extra.
        intent.putExtra("lba", lba)
        insider.addItem(ShareEvent("ad_tapped", LinkedHashMap<String, Any>().toMap()))
        // The request code is fixed, and FLAG_CANCEL_CURRENT cancels an earlier PendingIntent with
        // the same code and intent, so only the latest LBA's intent stays live. FLAG_IMMUTABLE
        // keeps the extras fixed once the PendingIntent is created.
        val activity = PendingIntent.getActivity(context, 12345, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // The notification is posted on the "FMCore-Alerts" channel. The same PendingIntent is
        // used both for the more-info action and for a tap on the notification body.
        val builder = NotificationCompat.Builder(context, "FMCore-Alerts")
        builder.setSmallIcon(R.drawable.ic_fm_notified)
        builder.setContentTitle(string)
        builder.setContentText(bgNotificationText)
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(bgNotificationText))
        builder.setColor(context.getColor(R.color.primaryColor))
        builder.addAction(0, context.getString(R.string.action_more_info), activity)
        // PRIORITY_MAX is used on devices that predate
        // notification channels.
        builder.setPriority(NotificationCompat.PRIORITY_MAX)
        // Auto-cancel removes the notification once the user taps it.
        builder.setAutoCancel(true)
        builder.setContentIntent(activity)
        builder.setTicker(context.getString(R.string.app_name))
        return builder.build()
    }

    /**
     * Reads the BLE manager's list on each access, the same list the FM targeting checks use.
     */
    override val pairedDeviceTypes: List<FMDeviceVersion>
        get() = bleDevicesManager.pairedTypes

    /**
     * Returns exactly two preference keys: the pro-user show-ads key and the
     * pro-subscription-active key.
     */
    override val refreshLbaPreferenceKeys: List<String>
        get() = listOf(PreferenceKeys.fmProUserShowAds.key, PreferenceKeys.proSubscriptionActive.key)

    /**
     * True for informative or monitoring LBAs. Any other LBA is enabled only when PurchaseDialogs
     * reports Dash unavailable.
     */
    override fun isEnabled(context: Context, lba: LBA): Boolean {
        return lba.informative || lba.displayType == LBADisplayType.MONITORING || PurchaseDialogs.isDashUnavailable(context)
    }

    /**
     * The conditions are evaluated left to right and stop at the first false, so the SIM and
     * cooldown lookups run only after the time slot and profile checks pass. The last clause is
     * the same condition as isEnabled.
     */
    override fun isValidForNotifications(context: Context, lba: LBA): Boolean {
        return lba.isTimeSlotValid() && lba.isUserProfileValid(context) && lba.isSIMValid(context) && !lba.isOnCoolDown(context) && (lba.informative || lba.displayType == LBADisplayType.MONITORING || PurchaseDialogs.isDashUnavailable(context))
    }
}
