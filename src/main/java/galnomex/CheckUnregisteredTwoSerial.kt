package galnomex

import dravelio.ParseUtil
import app.interceptor.DecryptInterceptor
import app.interceptor.GzipEncryptInterceptor
import app.log2.AppLog
import app.network.retry.callWithRetry
import app.settings5.PreferenceKeys
import com.google.firebase.crashlytics.FirebaseCrashlytics
import nl.talririx.account.data.api.AccountAPI
import nl.talririx.features.bledevices.models.data.SerialNumber
import nl.talririx.features.bledevices.models.enums.StatusResponses
import nl.talririx.fmcore.models.data.sealed.ResultWrapper

/**
 * Tries to register the FM TWO device with the given serial number.
 * If PRO was added to the account, the subscriptions are validated and the new paired device is stored.
 *
 * The unregistered serial number is removed from the preferences after a response with data or an error.
 */
suspend fun UserGalnoMexTask.checkUnregisteredTWOSerialNumber(accountSerialNumber: String) {
    // The stored serial is sent to the account API to register the device; the whole call goes
    // through callWithRetry with 1 as its argument.
    val response = callWithRetry(1) {
        AccountAPI.create(context, GzipEncryptInterceptor(context), DecryptInterceptor(context)).registerDevice(SerialNumber(accountSerialNumber))
    }
    // Only a response with data or an Error removes the stored serial; any other result leaves it
    // in the preferences.
    when (response) {
        is ResultWrapper.Success.ResponseWithData -> {
            val message = "[UserGalnoMexTask] [FM TWO] Successfully registered device on startup ${response.data}"
            AppLog.getDefaultLogger()?.info(message)
            // Failures from the Crashlytics logger are logged and swallowed, so registration
            // handling continues.
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                AppLog.logError("Exception logging to firebase crashlytics", e)
            }
            val statusResponse = response.data.status
            // Only the PRO_ADDED status validates subscriptions and flags a new paired device;
            // every other status only clears the serial.
            if (statusResponse == StatusResponses.PRO_ADDED.text) {
                // Validate the subscription, new device with a connected PRO subscription
                ParseUtil.validateSubscriptions(context)
                PreferenceKeys.newPairedDeviceWithAccount.save(context, true)
            }
            PreferenceKeys.twoUnregisteredSerialNumber.remove(context)
        }
        is ResultWrapper.Error -> {
            val message = "[UserGalnoMexTask] [FM TWO] error registering device on startup ${response.debugMessage()}"
            AppLog.getDefaultLogger()?.info(message)
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                AppLog.logError("Exception logging to firebase crashlytics", e)
            }
            PreferenceKeys.twoUnregisteredSerialNumber.remove(context)
        }
        else -> {
            val message = "[UserGalnoMexTask] [FM TWO] exception registering device ${response.debugMessage()}"
            AppLog.getDefaultLogger()?.info(message)
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                AppLog.logError("Exception logging to firebase crashlytics", e)
            }
        }
    }
}
