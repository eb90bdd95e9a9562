/*
 * Exposes account fields stored on a Parse user, saves changes to them, and adds achievement
 * notices and vehicle sync to the base profile. Every property getter reads the Parse user
 * directly. Each setter puts or removes a key, then calls saveCurrentUser with a callback that
 * only logs the error. The private backing fields remember the last value set through this
 * instance, so setting a property to that same value again does no put and no save. syncStatistics
 * wraps the caller's listener, vehicle saving runs in a coroutine on the IO dispatcher, and
 * vehicle fetching goes through a cloud function with a callback.
 */
package nl.talririx.models.data.account

import account.UserProfile
import accountactions.AccountActionListener
import dravelio.saveVehicle
import dravelio.VehicleFetchCallback
import app.achievements.AchievementNotifier
import android.content.Context
import android.util.Patterns
import app.core.coroutines.launchInScope
import kotlinx.coroutines.Dispatchers
import com.parse.ParseCloud
import com.parse.ParseUser
import java.util.Date
import app.log2.AppLog
import nl.talririx.fmcore.data.model.vehicle.ParseVehicleProfile
import nl.talririx.fmcore.models.enums.AccountActionResult
import app.talvera.repository.VehicleProfileRepository

/**
 * Custom [UserAccountFM] object to represent the user's unique account.
 */
class UserAccountFM(parseUser: ParseUser) : UserProfile(parseUser) {

    companion object {
        private const val AUTH_PROVIDERS = "authProviders"
        private const val HAS_4411_ACCOUNT = "has4411Account"
        private const val INSIDER_PARTNER_NAME = "insiderPartnerName"
        private const val INVITES_ENABLED = "invitesEnabled"
        private const val LAST_ANDROID_AUTO_SESSION = "lastAndroidAutoSession"
        private const val LAST_PARKING_SESSION = "lastParkingSession"
        private const val PARKING_ENABLED_4411 = "4411ParkingEnabled"
        private const val NORSAVEX_ENABLED = "4411TollEnabled"
        private const val LINKED_TALRIRIX_DOT = "linkedTalririxDOT"
        private const val LINKED_TALRIRIX_ONE = "linkedTalririxONE"
        private const val LINKED_TALRIRIX_TWO = "linkedTalririxTWO"
    }

    /**
     * These two caches start from the stored booleans, so the first set to the value already held
     * on the Parse user is skipped.
     */
    private var backingParkingEnabled: Boolean = parseUser.getBoolean(PARKING_ENABLED_4411)
    private var backingNorsavexEnabled: Boolean = parseUser.getBoolean(NORSAVEX_ENABLED)
    /**
     * The other caches start null rather than at the stored value, so a first set to null returns
     * early even when the Parse user holds a value under that key.
     */
    private var backingInsiderPartnerName: String? = null
    private var backingLastAndroidAutoSession: Date? = null
    private var backingLastParkingSession: Date? = null

    var isParkingEnabled: Boolean
        get() {
            return parseUser.getBoolean(PARKING_ENABLED_4411)
        }

        set(enabled) {
            // The guard checks the cache, not the getter's live read. For example, with false
            // stored, set(false) returns at once, while set(true) puts, saves and caches true.
            if (backingParkingEnabled == enabled) {
                return
            }

            parseUser.put(PARKING_ENABLED_4411, enabled)
            saveCurrentUser(null) { e ->
                AppLog.logError("Error saving parking enabled to parse user object: $e")
            }
            // The cache is set unconditionally after the save call, and the error callback only
            // logs, so a failed save undoes neither the put nor the cached value.
            backingParkingEnabled = enabled
        }

    var isNorsavexEnabled: Boolean
        get() {
            return parseUser.getBoolean(NORSAVEX_ENABLED)
        }

        set(enabled) {
            if (backingNorsavexEnabled == enabled) {
                return
            }

            parseUser.put(NORSAVEX_ENABLED, enabled)
            saveCurrentUser(null) { e ->
                AppLog.logError("Error saving norsavex enabled to parse user object: $e")
            }
            backingNorsavexEnabled = enabled
        }

    var insiderPartnerName: String?
        get() {
            return parseUser.getString(INSIDER_PARTNER_NAME)
        }

        set(partnerName) {
            if (backingInsiderPartnerName == partnerName) {
                return
            }

            // Null removes the key instead of storing a null value, so the getter's getString then
            // returns null.
            if (partnerName == null) {
                parseUser.remove(INSIDER_PARTNER_NAME)
            } else {
                parseUser.put(INSIDER_PARTNER_NAME, partnerName)
            }

            saveCurrentUser(null) { e ->
                AppLog.logError("Error saving insider partner name to parse user object: $e")
            }
            backingInsiderPartnerName = partnerName
        }

    var lastAndroidAutoSession: Date?
        get() {
            return parseUser.getDate(LAST_ANDROID_AUTO_SESSION)
        }

        set(lastSession) {
            if (backingLastAndroidAutoSession == lastSession) {
                return
            }

            // Same removal rule as the partner name. A non-null Date is put as is, and the getter
            // reads it back with getDate.
            if (lastSession == null) {
                parseUser.remove(LAST_ANDROID_AUTO_SESSION)
            } else {
                parseUser.put(LAST_ANDROID_AUTO_SESSION, lastSession)
            }

            saveCurrentUser(null) { e ->
                AppLog.logError("Error saving last android auto session to parse user object: $e")
            }
            backingLastAndroidAutoSession = lastSession
        }

    var lastParkingSession: Date?
        get() {
            return parseUser.getDate(LAST_PARKING_SESSION)
        }

        set(lastSession) {
            if (backingLastParkingSession == lastSession) {
                return
            }

            if (lastSession == null) {
                parseUser.remove(LAST_PARKING_SESSION)
            } else {
                parseUser.put(LAST_PARKING_SESSION, lastSession)
            }

            saveCurrentUser(null) { e ->
                AppLog.logError("Error saving last parking session to parse user object: $e")
            }
            backingLastParkingSession = lastSession
        }

    override fun syncStatistics(
        context: Context,
        notifyOnAchievements: Boolean,
        listener: AccountActionListener?
    ) {
        // The caller's listener is wrapped, so achievement handling runs inside the result
        // callback before the caller hears the result.
        super.syncStatistics(context, notifyOnAchievements, AccountActionListener { result ->
            val success = result == AccountActionResult.RESULT_OK || result == AccountActionResult.RESULT_OK_CREATED

            if (success) {
                val achievementNotifier = AchievementNotifier.FACTORY.getInstance(context)
                achievementNotifier.notifyNewAchievements(notifyOnAchievements)
            }
            // The original listener gets every result, success or not, and may be null.
            listener?.onResult(result)
        })
    }

    val areInvitesEnabled: Boolean
        get() = parseUser.getBoolean(INVITES_ENABLED)

    val email: String?
        get() {
            val matcher = Patterns.EMAIL_ADDRESS.matcher(parseUser.username ?: "")

            if (!matcher.matches()) {
                return null
            }

            return parseUser.username
        }

    /**
     * Fetches the auth providers this user's account is linked with.
     *
     * @return the list of auth providers, or null if none is stored
     */
    fun getAuthProviders(): List<String>? {
        // getList yields null when the key is missing, which is passed through to the caller.
        return parseUser.getList<String>(AUTH_PROVIDERS)
    }

    /**
     * Sets the value of Talririx Dot Linked
     *
     * @param value the value to set the linked status to
     */
    fun setTalririxDOTLinked(value: Boolean) {
        // Unlike the property setters, the DOT, ONE and TWO setters compare against the live
        // stored value instead of a cache. A missing key reads as false, so setting false when the
        // key is missing writes nothing.
        if (parseUser.getBoolean(LINKED_TALRIRIX_DOT) != value) {
            parseUser.put(LINKED_TALRIRIX_DOT, value)
            saveCurrentUser(null) { e ->
                AppLog.logError("Error saving Talririx DOT linked to parse user object: $e")
            }
        }
    }

    /**
     * Sets the value of Talririx One Linked
     *
     * @param value the value to set the linked status to
     */
    fun setTalririxONELinked(value: Boolean) {
        if (parseUser.getBoolean(LINKED_TALRIRIX_ONE) != value) {
            parseUser.put(LINKED_TALRIRIX_ONE, value)
            saveCurrentUser(null) { e ->
                AppLog.logError("Error saving Talririx ONE linked to parse user object: $e")
            }
        }
    }

    /**
     * Sets the value of Talririx TWO Linked
     *
     * @param value the value to set the linked status to
     */
    fun setTalririxTWOLinked(value: Boolean) {
        if (parseUser.getBoolean(LINKED_TALRIRIX_TWO) != value) {
            parseUser.put(LINKED_TALRIRIX_TWO, value)
            saveCurrentUser(null) { e ->
                AppLog.logError("Error saving Talririx TWO linked to parse user object: $e")
            }
        }
    }

    /**
     * Launches a coroutine that sets the vehicle profiles of a user.
     *
     * @param context app context
     */
    fun setVehicleProfiles(context: Context) {
        // The repository is obtained on the calling thread before the launch. Only saveVehicle
        // runs on the IO dispatcher.
        val vehicleProfileRepository = VehicleProfileRepository.getInstance(context)
        launchInScope(Dispatchers.IO) { saveVehicle(vehicleProfileRepository, context) }
    }

    /**
     * Makes a call to fetch updated vehicle profile data.
     *
     * @param context        app context
     * @param vehicleHandler vehicle result handler
     */
    fun syncVehicleProfiles(
        context: Context,
        vehicleHandler: ((List<ParseVehicleProfile>) -> Unit)? = null
    ) {
        // Calls the "fetchVehicles" cloud function with an empty parameter map. The result,
        // together with the context and the optional handler, is given to VehicleFetchCallback.
        ParseCloud.callFunctionInBackground(
            "fetchVehicles",
            HashMap<String, Any>(),
            VehicleFetchCallback(context, vehicleHandler)
        )
    }
}
