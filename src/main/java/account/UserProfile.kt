/*
 * Wraps a Parse user object so profile fields can be read and changed by key, turning stored JSON
 * into model objects with Gson and stored bytes into a downsampled Bitmap. Several setters first
 * change the local user, then call saveCurrentUser, which saves in the background and reports to
 * an optional PreferenceChangeListener; their error callbacks put the previous value back on the
 * local object. Setters that compare first skip the save when nothing changed, and those given a
 * listener report success at once. Statistics sync runs through a Parse cloud function, and
 * onSyncStatistics copies stored speed and sprint values into StatisticsService.
 */
package account

import accountactions.AccountActionListener
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Patterns
import callbacks.ErrorCallback
import app.callbacks3.PreferenceChangeListener
import app.core.coroutines.getVehicleClassCode
import app.log2.AppLog
import app.progress.PrefKeys
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.parse.ParseCloud
import com.parse.ParseException
import com.parse.ParseUser
import statistics.StatisticsService
import statistics2.StatisticsFetchCallback
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Date
import java.util.HashMap
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.VehicleType
import nl.talririx.fmcore.models.data.UserSettings
import nl.talririx.fmcore.models.data.parse.ParseEarlyWarning
import nl.talririx.fmcore.models.data.parse.ParsePriority
import nl.talririx.fmcore.models.enums.AccountActionResult

open class UserProfile(val parseUser: ParseUser) {
    /**
     * The constants are the keys under which each profile field is stored on the Parse user; every
     * getter and setter below reads or writes through them.
     */
    companion object {
        private const val ACCESS_TOKEN = "accessToken"
        private const val HAS_4411_ACCOUNT = "has4411Account"
        private const val SETTINGS = "settings"
        private const val FUEL_TYPE = "fuel_type"
        private const val VEHICLE_TYPE = "vehicleType"
        private const val PRIORITY = "priority"
        private const val VALIDATED = "validated"
        private const val BIRTHDAY = "birthday"
        private const val GENDER = "gender"
        private const val PICTURE = "picture"
        private const val LAST_NAME = "lastName"
        private const val FIRST_NAME = "firstName"
        private const val EARLY_WARNING = "earlywarning"
        private const val LOCALE = "locale"
        private const val SHARE_TRIP_INFORMATION = "share_trip_information"
        private const val SHARE_LOCATION_POPUP_SHOWN = "shareLocationPopupShown"
        private const val COUNTRY_CODE = "country_code"

        /**
         * The listener is told the result before the two StatisticsService values are refreshed,
         * so code in onResult still sees the earlier values. The sprint value is scaled by 1000
         * and truncated to a Long, so a stored 4 becomes 4000.
         */
        @JvmStatic
        fun onSyncStatistics(listener: AccountActionListener?, context: Context, result: AccountActionResult) {
            listener?.onResult(result)
            StatisticsService.storedHighestSpeed = PrefKeys.fmProHighestSpeed.getValue(context)
            StatisticsService.bestSprintMillis = (PrefKeys.fmProZerotohundred.getValue(context, null) * 1000).toLong()
        }

        /**
         * These three handlers only log; the local change that failed to save stays on the user
         * object.
         */
        private fun handleShareTripInformationError(e: ParseException) {
            AppLog.logError("Error saving share trip information to parse user object: $e")
        }

        private fun handleVehicleProfileTypeError(e: ParseException) {
            AppLog.logError("Error saving Vehicle Profile to parse user object: $e")
        }

        private fun handleHas4411AccountError(e: ParseException) {
            AppLog.logError("Error saving has4411Account to parse user object: $e")
        }
    }

    fun getBirthday(): Date? {
        return parseUser.getDate(BIRTHDAY)
    }

    fun getCountryCode(): String? {
        return parseUser.getString(COUNTRY_CODE)
    }

    fun getEarlyWarning(): ParseEarlyWarning? {
        return try {
            // A missing object is interpolated as the text null, which Gson maps to null; any
            // exception while parsing also gives null.
            Gson().fromJson("${parseUser.getJSONObject(EARLY_WARNING)}", ParseEarlyWarning::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun getFirstName(): String? {
        return parseUser.getString(FIRST_NAME)
    }

    fun getFuelType(): String? {
        return parseUser.getString(FUEL_TYPE)
    }

    /**
     * Empty or null parts are skipped and a space is added only between two present parts: first
     * Ann with no last name gives Ann, no first name with last Lee gives Lee, and both give Ann
     * Lee.
     */
    fun getFullName(): String {
        val firstName = getFirstName()
        var fullName = ""
        if (!TextUtils.isEmpty(firstName)) {
            fullName = "$fullName$firstName"
        }
        val lastName = getLastName()
        if (!TextUtils.isEmpty(lastName)) {
            fullName = if (fullName.isEmpty()) "$fullName$lastName" else "$fullName $lastName"
        }
        return fullName
    }

    fun getGender(): Int {
        return parseUser.getInt(GENDER)
    }

    fun getLastName(): String? {
        return parseUser.getString(LAST_NAME)
    }

    fun getObjectId(): String? {
        return parseUser.objectId
    }

    fun getPriority(): ParsePriority? {
        try {
            // A missing object becomes the text null, which Gson maps to null; malformed JSON is
            // caught below and also gives null.
            return Gson().fromJson("${parseUser.getJSONObject(PRIORITY)}", ParsePriority::class.java)
        } catch (e: JsonSyntaxException) {
            return null
        }
    }

    /**
     * Decodes twice: once for the size only, then for pixels at a power-of-two reduction, so a
     * large stored picture is not loaded at full size.
     */
    fun getProfilePicture(): Bitmap? {
        val bytes = parseUser.get(PICTURE) as ByteArray?
        if (bytes != null) {
            val options = BitmapFactory.Options()
            // With inJustDecodeBounds set, the first decode fills outHeight and outWidth without
            // allocating pixels.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
            val height = options.outHeight
            val width = options.outWidth
            var inSampleSize = 1
            if (height > 500 || width > 500) {
                val halfHeight = height / 2
                val halfWidth = width / 2
                // Doubling stops once either half-dimension divided by the factor drops below 500.
                // For 2000 by 1500 the halves are 1000 and 750; factor 2 gives 500 and 375, so the
                // loop stops at 2 and the bitmap decodes at about 1000 by 750. For 1200 by 600 the
                // half height 300 is already below 500, so the factor stays 1.
                while (halfHeight / inSampleSize >= 500 && halfWidth / inSampleSize >= 500) {
                    inSampleSize *= 2
                }
            }

            options.inJustDecodeBounds = false
            options.inSampleSize = inSampleSize
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
        }
        return null
    }

    fun getSessionToken(): String? {
        return parseUser.sessionToken
    }

    /**
     * Never returns null: a missing key, malformed JSON or a null result from Gson all fall back
     * to a default UserSettings.
     */
    fun getSettings(): UserSettings {
        val settingsObject = parseUser.getJSONObject(SETTINGS)

        var settings: UserSettings =
            if (settingsObject != null) try {
                Gson().fromJson(settingsObject.toString(), UserSettings::class.java) ?: UserSettings()
            } catch (e: JsonSyntaxException) {
                UserSettings()
            }
            else {
                UserSettings()
            }

        return settings
    }

    val shareLocationShown: Boolean
        get() = parseUser.getBoolean(SHARE_LOCATION_POPUP_SHOWN)

    fun getShareTripInformation(): Boolean {
        return parseUser.getBoolean(SHARE_TRIP_INFORMATION)
    }

    fun getUserName(): String? {
        // The username is returned only when it matches the email pattern; a null username is
        // matched as an empty string and so gives null.
        return if (Patterns.EMAIL_ADDRESS.matcher(parseUser.username ?: "").matches()) {
            parseUser.username
        } else null
    }

    fun getVehicleProfileType(): VehicleType {
        // Only the codes 65, 4 and 2 map to special types; any other value, including the 0 read
        // when the key is missing, gives CAR.
        return when (parseUser.getInt(VEHICLE_TYPE)) {
            65 -> VehicleType.ELECTRIC_CAR
            4 -> VehicleType.MOTORCYCLE
            2 -> VehicleType.TRUCK
            else -> VehicleType.CAR
        }
    }

    val accessToken: String?
        get() = parseUser.getString(ACCESS_TOKEN)

    // Reads come from the parse user; the backing field only remembers the last value set here
    var has4411Account: Boolean = false
        get() = parseUser.getBoolean(HAS_4411_ACCOUNT)
        set(hasAccount) {
            // The check is against the stored value, so only a real change is saved.
            if (parseUser.getBoolean(HAS_4411_ACCOUNT) != hasAccount) {
                parseUser.put(HAS_4411_ACCOUNT, hasAccount)
                // A failed save is only logged, so the local flag keeps the new value.
                saveCurrentUser(null, ErrorCallback { e -> handleHas4411AccountError(e) })
                field = hasAccount
            }
        }

    val isEmailValidated: Boolean
        get() = parseUser.getBoolean(VALIDATED)

    /**
     * Both callbacks are optional. On a finished save the listener gets an empty message and true,
     * or the error message and false; the error callback runs only on failure.
     */
    fun saveCurrentUser(listener: PreferenceChangeListener?, errorCallback: ErrorCallback?) {
        try {
            parseUser.saveInBackground { e ->
                listener?.onPreferenceChanged(e?.message ?: "", e == null)
                if (e != null) errorCallback?.handle(e)
            }
        } catch (e: Exception) {
            // An exception thrown while starting the save is wrapped as OTHER_CAUSE and goes to
            // the error callback only; the listener is not called on this path.
            errorCallback?.handle(ParseException(ParseException.OTHER_CAUSE, e.message, e))
        }
    }

    /**
     * A null date removes the key; otherwise the date is stored, then saved.
     */
    fun setBirthday(birthday: Date?, listener: PreferenceChangeListener?) {
        val previousBirthday = getBirthday()
        if (birthday !== previousBirthday) {
            if (birthday == null) {
                parseUser.remove(BIRTHDAY)
            } else {
                parseUser.put(BIRTHDAY, birthday)
            }
            // With no earlier birthday a failed save removes the new value locally.
            val errorCallback: ErrorCallback? = ErrorCallback {
                if (previousBirthday != null) parseUser.put(BIRTHDAY, previousBirthday) else parseUser.remove(BIRTHDAY)
            }
            saveCurrentUser(listener, errorCallback)
        } else {
            listener?.onPreferenceChanged("", true)
        }
    }

    fun setCountryCode(countryCode: String?, listener: PreferenceChangeListener?) {
        // No change check here: every call saves, and the error callback restores or removes the
        // previous code locally.
        val previousCountryCode = getCountryCode()
        if (countryCode == null) {
            parseUser.remove(COUNTRY_CODE)
        } else {
            // Codes are stored upper case, so de is saved as DE.
            parseUser.put(COUNTRY_CODE, countryCode.uppercase())
        }
        val errorCallback = ErrorCallback {
            if (previousCountryCode != null) {
                parseUser.put(COUNTRY_CODE, previousCountryCode)
            } else {
                parseUser.remove(COUNTRY_CODE)
            }
        }
        saveCurrentUser(listener, errorCallback)
    }

    fun setFirstName(newFirstName: String, listener: PreferenceChangeListener?) {
        val oldFirstName = getFirstName()
        if (newFirstName != oldFirstName) {
            parseUser.put(FIRST_NAME, newFirstName)
            val errorCallback = ErrorCallback {
                // On failure the old name is put back, or an empty string when none was stored,
                // rather than removing the key.
                parseUser.put(FIRST_NAME, oldFirstName ?: "")
            }
            saveCurrentUser(listener, errorCallback)
        } else {
            listener?.onPreferenceChanged("", true)
        }
    }

    /**
     * On a failed save the old fuel type is restored locally, or the key removed when there was
     * none.
     */
    fun setFuelType(newFuelType: String, listener: PreferenceChangeListener?) {
        val oldFuelType = getFuelType()
        if (oldFuelType != newFuelType) {
            parseUser.put(FUEL_TYPE, newFuelType)
            val errorCallback = ErrorCallback {
                if (oldFuelType != null) {
                    parseUser.put(FUEL_TYPE, oldFuelType)
                } else {
                    parseUser.remove(FUEL_TYPE)
                }
            }
            saveCurrentUser(listener, errorCallback)
            return
        } else {
            listener?.onPreferenceChanged("", true)
        }
    }

    fun setGender(newGender: Int, listener: PreferenceChangeListener?) {
        // A missing gender reads as 0, so setting 0 on a user without one is treated as no change.
        val oldGender = getGender()
        if (oldGender != newGender) {
            parseUser.put(GENDER, newGender)
            val errorCallback = ErrorCallback {
                parseUser.put(GENDER, oldGender)
            }
            saveCurrentUser(listener, errorCallback)
        } else {
            listener?.onPreferenceChanged("", true)
        }
    }

    /**
     * Saves through the Parse user directly rather than saveCurrentUser, so there is no error
     * callback and no local rollback of the picture.
     */
    fun setProfilePicture(bitmap: Bitmap?, listener: PreferenceChangeListener?) {
        if (bitmap != null) {
            val stream = ByteArrayOutputStream()
            // JPEG at quality 30 keeps the stored byte array small; it is read back by
            // getProfilePicture.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, stream)
            parseUser.put(PICTURE, stream.toByteArray())
            parseUser.saveInBackground { e ->
                if (e == null) {
                    listener?.onPreferenceChanged("", true)
                } else {
                    listener?.onPreferenceChanged(e.message, false)
                }
            }
            try {
                // toByteArray has already copied the bytes into the user, so closing the stream
                // right after starting the save does not affect it.
                stream.close()
            } catch (e: IOException) {
                AppLog.logError("Exception closing parse stream: $e")
            }
        } else {
            // Clearing saves with no callback, so the listener is not told of the result in this
            // branch.
            parseUser.remove(PICTURE)
            parseUser.saveInBackground()
        }
    }

    /**
     * Also marks the share-location popup as shown, so shareLocationShown reads true afterwards;
     * both keys go out in one save, and failure is only logged.
     */
    fun setShareTripInformation(shareInfo: Boolean) {
        parseUser.put(SHARE_TRIP_INFORMATION, shareInfo)
        parseUser.put(SHARE_LOCATION_POPUP_SHOWN, true)
        saveCurrentUser(null, ErrorCallback { e -> handleShareTripInformationError(e) })
    }

    fun setUserName(newUsername: String, listener: PreferenceChangeListener?) {
        val oldUsername = parseUser.username
        if (newUsername != oldUsername) {
            parseUser.username = newUsername
            // On failure the previous username, which may be null, is set back on the local user.
            val errorCallback = ErrorCallback {
                parseUser.username = oldUsername
            }
            saveCurrentUser(listener, errorCallback)
        } else {
            listener?.onPreferenceChanged("", true)
        }
    }

    fun setVehicleProfileType(vehicleProfile: BaseVehicleProfile) {
        val oldVehicleProfileType: Int = parseUser.getInt(VEHICLE_TYPE)
        val newVehicleProfile = vehicleProfile.getVehicleClassCode()
        // The vehicle class codes are compared as integers, so an equal code skips the save;
        // failure is only logged.
        if (oldVehicleProfileType != newVehicleProfile) {
            parseUser.put(VEHICLE_TYPE, vehicleProfile.getVehicleClassCode())
            saveCurrentUser(null, ErrorCallback { e -> handleVehicleProfileTypeError(e) })
        }
    }

    /**
     * Calls the fetchStatistics cloud function with no parameters; StatisticsFetchCallback
     * receives the context, the forwarder wrapping the optional listener and the
     * clearSessionOnFinish flag. The function is open so subclasses can replace the sync.
     */
    open fun syncStatistics(context: Context, clearSessionOnFinish: Boolean, listener: AccountActionListener? = null) {
        val forwarder = AccountActionForwarder(listener, context)
        ParseCloud.callFunctionInBackground(
                "fetchStatistics",
                HashMap<String, Any>(),
                StatisticsFetchCallback(context, forwarder, clearSessionOnFinish)
        )
    }

    fun updateLocale(localeString: String)
    {
        // Saves only when no locale is stored or it differs from the given string; no callbacks
        // are passed, so a failed save goes unreported here.
        if (parseUser.getString(LOCALE) == null || (parseUser.getString(LOCALE)?.equals(localeString) == false))
        {
            parseUser.put(LOCALE, localeString)
            saveCurrentUser(null, null)
        }
    }
}

/** The first name, as the menu header and the achievements screen read it. */
val UserProfile.firstName: String? get() = getFirstName()

/** The profile picture, as the menu header reads it. */
val UserProfile.profilePicture: Bitmap? get() = getProfilePicture()
