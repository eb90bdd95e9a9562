/*
 * Decides from entitlement, stored preferences and the data component whether trip logging may
 * run, and switches it on or off. The checks build on one another: isTalveRaEnabled calls
 * hasTalveRaEntitlement, which loads the current user and calls isTalveRaAvailable, and
 * isSubscriptionEnded depends on isInTalveRaTrial. updateTalveRaData is the only function here
 * that writes the shared talveRaActivated preference that the availability check reads. It also
 * starts or stops the trip manager and restarts dependent services when that value changes.
 * TalveRaHelper exposes each function statically under one name.
 */
package app.talvera.support

import android.content.Context
import account.UserProfile
import app.account2.AccountManager
import app.callbacks2.CitsServiceImpl
import app.contextfactory.TalveRaManager
import app.core.coroutines.isNotNullOrEmpty
import app.core.coroutines.launchInScope
import app.flow.contracts.FlowProvider
import app.log2.AppLog
import app.progress.PrefKeys
import app.settings5.PreferenceKeys
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.trip.TripServices
import di.components.DataComponentProvider
import kotlinx.coroutines.Dispatchers
import nl.talririx.triphistory.di.TripHistoryEntryPoints
import nl.talririx.triphistory.domain.model.FMTrip
import org.joda.time.DateTime
import rge.tech.usuarios.R
import dagger.hilt.android.EntryPointAccessors
import java.util.Locale

/**
 * Gives the unknown-location text unless the address exists with both street and city filled.
 * Otherwise it gives "street, city" and appends the upper-cased country code only when the
 * parent's code differs from the address's own.
 */
fun formatTripAddress(address: FMTrip.TripAddress?, parent: FMTrip.TripAddress?, context: Context): String {
    val tripAddress = when {
        address == null -> context.getString(R.string.unknown_location)
        address.street.isNullOrEmpty() -> {
            context.getString(R.string.unknown_location)
        }
        address.city.isNullOrEmpty() -> {
            context.getString(R.string.unknown_location)
        }
        parent?.countryCode.isNotNullOrEmpty() && address.countryCode.isNotNullOrEmpty() && parent?.countryCode != address.countryCode -> {
            val country = address.countryCode?.uppercase(Locale.ROOT)
            "${address.street}, ${address.city}" + "" + country
        }
        else -> "${address.street}, ${address.city}"
    }
    return tripAddress
}

fun isTalveRaAvailable(context: Context, userProfile: UserProfile?): Boolean {
    // All three values are read before they are combined, so every preference lookup runs even
    // when an earlier one is false.
    val hasEntitlement = EntryPointAccessors.fromApplication(context, FlowProvider::class.java).flow3.isTalveRaEnabled()
    val hiringCarIsEnabled = PrefKeys.talveRaEnabled.getBoolean(context)
    val talveRaIsActivated = PreferenceKeys.talveRaActivated.getBoolean(context)
    // A missing user profile makes the result false even when every flag is set.
    return hasEntitlement && hiringCarIsEnabled && talveRaIsActivated && userProfile != null
}

fun hasTalveRaEntitlement(context: Context): Boolean {
    val accountManager = AccountManager.getInstance(context)
    return isTalveRaAvailable(context, accountManager.user)
}

fun isTalveRaEnabled(context: Context): Boolean {
    // With the dash subscription active, trip logging also needs the automatic save-trips
    // preference. Without it, entitlement alone decides.
    val dashSubscriptionEnabled = PreferenceKeys.dashSubscriptionActive.getBoolean(context)
    return if (dashSubscriptionEnabled)
        hasTalveRaEntitlement(context) && PreferenceKeys.talveRaAutomaticallySaveTrips.getBoolean(
            context
        )
    else
        hasTalveRaEntitlement(context)
}

fun isInTalveRaTrial(context: Context): Boolean {
    val mExpireDate = PreferenceKeys.proSubscriptionExpireDate.getLong(context)
    val dataComponent = EntryPointAccessors.fromApplication(context, DataComponentProvider::class.java)
        .provideDataComponent()
    val result =
        !dataComponent.denies(context) && DateTime.now().compareTo(DateTime(mExpireDate).plusMonths(2)) < 0
    return result
}

/** Trip logging was activated, but the Pro Plus subscription it needs is gone and its grace period is over. */
fun isSubscriptionEnded(context: Context): Boolean {
    val dataComponent = EntryPointAccessors.fromApplication(context, DataComponentProvider::class.java)
        .provideDataComponent()
    // isInTalveRaTrial repeats the denies check. Once that check has passed, only the date
    // comparison can make the trial false, so this is true exactly when the activated flag is set
    // and two months have passed since expiry.
    return PreferenceKeys.talveRaActivated.getBoolean(context) && !dataComponent.denies(context) && !isInTalveRaTrial(context)
}


fun updateTalveRaData(context: Context, isActive: Boolean) {
    val prefKey = PreferenceKeys.talveRaActivated
    // This is read before the new value is stored, so the change check further down compares the
    // old state with the new one.
    val resultBeforUpdate = prefKey.getBoolean(context)
    val logMessage = "[IAP] Updated Talvera values: [isActive ${isActive}]"
    AppLog.getLogger()?.info(logMessage)
    // A failure from the crash reporter is caught so that logging cannot stop the preference write
    // that follows.
    try {
        FirebaseCrashlytics.getInstance().log(logMessage)
    } catch (e: IllegalStateException) {
        AppLog.logException("Exception logging to firebase crashlytics", e)
    }
    prefKey.putBoolean(context, isActive)

    val tripManager = TalveRaManager.getInstance(context)

    if (isActive) {
        // A non-null start time means a trip is already being logged, and start is then skipped.
        if (tripManager.tripStartTime == null) {
            val logMessage = "[TalveRa] [TalveRaManager] Start trip logging on updateTalveRaData"
            AppLog.getLogger()?.info(logMessage)
            try {
                FirebaseCrashlytics.getInstance().log(logMessage)
            } catch (e: IllegalStateException) {
                AppLog.logException("Exception logging to firebase crashlytics", e)
            }
            tripManager.start()
        }
    } else {
        tripManager.stopAutomaticTalveRa()
    }

    val accountManager = AccountManager.getInstance(context)
    val user = accountManager.user
    if (user != null) {
        val prefKey =
            PreferenceKeys.talveRaEnabledForLastLogin
        // This stores the state from before this update, not isActive.
        prefKey.putBoolean(context, resultBeforUpdate)
        if (isActive) {
            user.syncVehicleProfiles(
                context
            )
        }
    }
    // restart Cits when the trip logging active state changed
    if (resultBeforUpdate != isActive) {
        // Only a real change of state gets past this check. Repeated calls with the same value
        // still write the preference, touch the trip manager and sync profiles, but restart
        // nothing.
        val cits = CitsServiceImpl.getInstance(context)
        // The restart runs in a launched coroutine on the main dispatcher, so this function can
        // return before it finishes.
        launchInScope(Dispatchers.Main) {
            cits.restart()
        }
        if (isActive) {
            // The trip history service is started only when the state turns from off to on.
            // Turning it off does not stop the service here.
            val talveRaService = TripServices.FACTORY.getInstance(context).tripHistoryService
                    talveRaService.start()
        }
    }
}

/** The helpers above under the name their callers use (TalveRaHelper.x, from Kotlin and Java). */
object TalveRaHelper {
    /**
     * Each method forwards its arguments unchanged to the top-level function, and JvmStatic makes
     * it callable as a static method from Java.
     */
    @JvmStatic
    fun formatTripAddress(address: FMTrip.TripAddress?, parent: FMTrip.TripAddress?, context: Context): String =
        app.talvera.support.formatTripAddress(address, parent, context)

    @JvmStatic
    fun isTalveRaAvailable(context: Context, userProfile: UserProfile?): Boolean =
        app.talvera.support.isTalveRaAvailable(context, userProfile)

    @JvmStatic
    fun hasTalveRaEntitlement(context: Context): Boolean = app.talvera.support.hasTalveRaEntitlement(context)

    @JvmStatic
    fun isTalveRaEnabled(context: Context): Boolean = app.talvera.support.isTalveRaEnabled(context)

    @JvmStatic
    fun isInTalveRaTrial(context: Context): Boolean = app.talvera.support.isInTalveRaTrial(context)

    @JvmStatic
    fun isSubscriptionEnded(context: Context): Boolean = app.talvera.support.isSubscriptionEnded(context)

    @JvmStatic
    fun updateTalveRaData(context: Context, isActive: Boolean) = app.talvera.support.updateTalveRaData(context, isActive)
}
