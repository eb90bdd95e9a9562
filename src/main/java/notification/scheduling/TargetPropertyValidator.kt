package notification.scheduling

import android.content.Context
import app.config2.CountryFilter
import app.dash.PurchaseDialogs.isDashUnavailable
import app.talvera.support.hasTalveRaEntitlement
import app.user.AccountSessionBase
import javax.inject.Inject
import nl.talririx.fmcore.data.enums.FMDeviceVersion
import nl.talririx.local_notifications.helper.validator.ScheduledNotificationTargetValidator
import nl.talririx.local_notifications.model.ScheduledNotification
import nl.talririx.managers.ble.BleDeviceManager
import app.guard.ContextGuard

/**
 * A target filter implementation that attempts to derive the properties of the user account holder.
 */
class TargetPropertyValidator @Inject constructor(
    private val context: Context,
    private val userAccountProvider: AccountSessionBase,
    private val deviceManager: BleDeviceManager,
    private val proStatusProvider: ContextGuard,
    countryInfo: CountryFilter
) : ScheduledNotificationTargetValidator {

    private enum class TargetProperty(val key: String) {

        /** Does the account holder have parking enabled? */
        HAS_PARKING("hasParking"),

        /** Does the account holder have pro status? */
        IS_PRO("isPro"),

        /** Is the user's GEO location the Netherlands or Belgium? */
        IS_IN_NL_OR_BE("isInNLOrBE"),

        /** Does the account holder have the `Trip Logging` feature enabled? */
        HAS_TRIP_LOGGING("hasTalveRa"),

        /** Does the account holder have a `ONE` device paired to this device? */
        HAS_ONE("hasOne"),

        /** Does the account holder have a `TWO` device paired to this device? */
        HAS_TWO("hasTwo"),

        /** Does the account holder have _any_ hardware device paired to this device? */
        HAS_HARDWARE_DEVICE("hasHardwareDevice"),

        /** Is the account holder logged in to an account? */
        HAS_ACCOUNT("hasAccount");

        companion object {
            /**
             * Exact, case-sensitive match on the key; unknown keys give null.
             */
            fun fromKey(key: String): TargetProperty? = values().firstOrNull { it.key == key }
        }
    }

    override fun areTargetPropertiesValid(notification: ScheduledNotification): Boolean {
        // An empty target map means no restriction, so the notification is valid.
        if (notification.targetUsers.isNotEmpty()) {
            // Every known key must match. A single mismatch rejects the whole notification.
            return notification.targetUsers.entries.all { entry ->
                // Keys without a known property are ignored
                val property = TargetProperty.fromKey(entry.key) ?: return@all true
                // A value that is not a Boolean, including null, throws here rather than counting
                // as a mismatch.
                val shouldHave = entry.value as Boolean

                val hasProperty = when (property) {
                    TargetProperty.HAS_PARKING -> userAccountProvider.getUserAccount()?.isParkingEnabled ?: false
                    // Pro status counts only when an account is present.
                    TargetProperty.IS_PRO -> userAccountProvider.getUserAccount() != null && proStatusProvider.allows(context)
                    TargetProperty.HAS_TRIP_LOGGING -> hasTalveRaEntitlement(context)
                    TargetProperty.HAS_ONE -> deviceManager.pairedTypes.contains(FMDeviceVersion.ONE)
                    TargetProperty.HAS_TWO -> deviceManager.pairedTypes.contains(FMDeviceVersion.TWO)
                    TargetProperty.HAS_HARDWARE_DEVICE -> deviceManager.pairedDevices.isNotEmpty()
                    TargetProperty.HAS_ACCOUNT -> userAccountProvider.getUserAccount() != null
                    TargetProperty.IS_IN_NL_OR_BE -> {
                        val country = CountryFilter.currentCountry
                        // Only country codes 0 and 1 count as a match.
                        country == 0 || country == 1
                    }
                }

                shouldHave == hasProperty
            }
        }

        return true
    }

    /**
     * Scheduling is allowed exactly when isDashUnavailable reports true.
     */
    override fun isAllowedToScheduleForTarget(): Boolean = isDashUnavailable(context)
}
