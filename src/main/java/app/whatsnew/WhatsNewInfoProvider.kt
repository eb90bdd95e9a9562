/*
 * Builds a WhatsNewTargetInfo from the user's account, parking setup, paired BLE devices and
 * stored purchase and subscription preferences, and loads the user's what's-new stats. Purchases
 * and active plans are turned into one list of Subscription entries, with daysSince converting
 * stored expiry timestamps into whole-day counts. getUserWhatsNewStats bridges to the suspend
 * reads in WhatsNewStatsLoader by blocking.
 */
package app.whatsnew

import android.content.Context
import androidx.preference.PreferenceManager
import locale.LocaleResolver
import app.config2.CountryFilter
import app.prefs.PrefKey
import app.progress.PrefKeys
import app.settings5.AppPreferences
import app.settings5.PreferenceKeys
import app.account2.AccountManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import nl.talririx.fmcore.data.enums.FMDeviceVersion
import nl.talririx.fmcore.models.enums.Sku
import nl.talririx.managers.ble.BleDeviceManager
import nl.talririx.models.enums.SoundPacks
import nl.talririx.parking.domain.model.ParkingPaymentMethod
import nl.talririx.parking.domain.repository.ParkingRepository
import nl.talririx.whatsnew.models.DeviceName
import nl.talririx.whatsnew.models.Subscription
import nl.talririx.whatsnew.models.UserWhatsNewStats
import nl.talririx.whatsnew.models.WhatsNewTargetInfo
import org.joda.time.DateTime
import org.joda.time.Days
import app.whatsnewconfig.WhatsNewConfig

class WhatsNewInfoProvider @Inject constructor(override val context: Context) :
    WhatsNewConfig {

    override fun buildTargetInfo(): WhatsNewTargetInfo {
        val am = AccountManager.getInstance(context)
        val pm = ParkingRepository.getInstance(context)

        val user = am.user
        val isUserParkingEnabled = user?.isParkingEnabled ?: false
        // Payment counts as enabled for any stored method other than NONE.
        val isUserParkingPaymentEnabled = pm.getCustomerPaymentMethod() != ParkingPaymentMethod.NONE.value
        // The when has no else branch, so every FMDeviceVersion value must map to a DeviceName for
        // this to compile.
        val devices = BleDeviceManager.getInstance(context).pairedTypes.map {
            when (it) {
                FMDeviceVersion.ONE -> DeviceName.FM_ONE
                FMDeviceVersion.TWO -> DeviceName.FM_TWO
                FMDeviceVersion.DOT -> DeviceName.FM_DOT
            }
        }

        val soundPacksKey = PreferenceKeys.soundPacksPurchased
        // When nothing is stored, the JSON of the key's default value is parsed instead.
        val soundPacksJson = PreferenceManager.getDefaultSharedPreferences(context)
            .getString(soundPacksKey.key, Gson().toJson(soundPacksKey.defaultValue))
        // Unreadable or missing stored data counts as no purchased sound packs
        val purchasedSoundPacks: List<SoundPacks> = try {
            Gson().fromJson<ArrayList<SoundPacks>>(
                soundPacksJson,
                TypeToken.getParameterized(ArrayList::class.java, SoundPacks::class.java).type
            ) ?: ArrayList()
        } catch (e: Exception) {
            ArrayList()
        }

        // DEFAULT is dropped; every other pack becomes a Subscription with -1 and true as its last
        // two arguments.
        val soundPacks = purchasedSoundPacks
            .mapNotNull {
                when (it) {
                    SoundPacks.DEFAULT -> null
                    SoundPacks.JE_BROER -> Subscription(Sku.JE_BROER, -1, true)
                    SoundPacks.BRABO -> Subscription(Sku.BRABO, -1, true)
                    SoundPacks.OLAV_MOL -> Subscription(Sku.OLAV_MOL, -1, true)
                    SoundPacks.ENZO_KNOL -> Subscription(Sku.ENZO_KNOL, -1, true)
                }
            }

        val proLegacy: Subscription? = if (AppPreferences.getBooleanPref(context, AppPreferences.PRO_LEGACY_ACTIVE))
            Subscription(Sku.PRO, daysSince(PreferenceKeys.fmProExpireDate))
        else
            null

        val proSubscription: Subscription? = if (PreferenceKeys.proSubscriptionActive.getBoolean(context))
            Subscription(Sku.PRO_SUBSCRIPTION, daysSince(PreferenceKeys.proSubscriptionExpireDate), PreferenceKeys.proSubscriptionAutoRenew.getBoolean(context))
        else
            null

        val superHero: Subscription? = if (AppPreferences.getBooleanPref(context, AppPreferences.SUPERHERO_ACTIVE))
            // Uses the subscription expiry when one is stored and otherwise falls back to the
            // legacy expiry; for example, a subscription key holding -1 and a legacy expiry ten
            // days ago gives 10.
            Subscription(Sku.SUPERHERO, daysSince(PreferenceKeys.proSubscriptionExpireDate) ?: daysSince(PreferenceKeys.fmProExpireDate), PreferenceKeys.proSubscriptionAutoRenew.getBoolean(context))
        else
            null

        // The order is fixed: sound packs first, then the legacy, subscription and superhero
        // entries when present.
        val subscriptions = ArrayList<Subscription>()
        subscriptions.addAll(soundPacks)
        proLegacy?.let { subscriptions.add(it) }
        proSubscription?.let { subscriptions.add(it) }
        superHero?.let { subscriptions.add(it) }

        return WhatsNewTargetInfo(
            appVersion = "14.0",
            loggedIn = am.user != null,
            parkingEnabled = isUserParkingEnabled,
            hasPaymentMethode = isUserParkingPaymentEnabled,
            language = LocaleResolver.resolveLocale(context),
            device = devices,
            country = CountryFilter.country,
            subscription = subscriptions,
            neverParked = !PrefKeys.userParkedOnce.getBoolean(context)
        )
    }
    /**
     * Returns null when the key holds -1; otherwise it counts the whole days from the stored time
     * in milliseconds to now, truncated, so a time 3.5 days back gives 3, and a future time gives
     * a negative count that is clamped to 0.
     */
    private fun daysSince(key: PrefKey<*>): Int? {
        val time = key.getLong(context)
        if (time == -1L)
            return null
        val date = Date()
        date.time = time
        val currentDate = Calendar.getInstance().time
        val days = Days.daysBetween(DateTime(date), DateTime(currentDate)).days
        return if (days < 0) 0 else days
    }

    override fun getUserWhatsNewStats(): UserWhatsNewStats {
        // Blocks the calling thread until all five data store reads in the loader have finished.
        return runBlocking(EmptyCoroutineContext) {
            WhatsNewStatsLoader(context).getListOfUserWhatsNewStats()
        }
    }
}
