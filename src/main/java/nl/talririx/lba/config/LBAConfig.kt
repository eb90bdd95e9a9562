package nl.talririx.lba.config

import android.app.Notification
import android.content.Context
import nl.talririx.fmcore.data.enums.FMDeviceVersion
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile
import nl.talririx.lba.model.LBA
import account.UserProfile

/**
 * What the location-based ads need from the app: the ad servers' addresses, the advertising id,
 * the targeting checks against the user and the notification for a passed LBA.
 */
interface LBAConfig {
    val advertisingId: String?

    val lbaCheckUrl: String

    val lbaDataUrl: String

    val pairedDeviceTypes: List<FMDeviceVersion>

    /** Preference keys whose change makes the LBAs be fetched again. */
    val refreshLbaPreferenceKeys: List<String>

    fun areTargetingPropertiesValid(
        context: Context,
        lba: LBA,
        userProfile: UserProfile?,
        vehicleProfile: BaseVehicleProfile,
    ): Boolean

    fun getNotificationForLBA(context: Context, lba: LBA): Notification?

    fun isEnabled(context: Context, lba: LBA): Boolean

    fun isValidForNotifications(context: Context, lba: LBA): Boolean
}
