/*
 * Bridges two global event buses into buffered channel flows for the UI and registers a serial
 * number with the account API. Subscriptions opened in init are cleared in onCleared.
 * registerDevice stores the serial as unregistered before the call and makes the call through
 * callWithRetry. It then logs the outcome to the app log and Crashlytics and maps the result to an
 * AccountProStatus.
 */
package pairing

import dravelio.ParseUtil
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.eventbus.SubscriptionManager
import app.guard.ContextGuard
import app.interceptor.DecryptInterceptor
import app.interceptor.GzipEncryptInterceptor
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.log2.AppLog
import nl.talririx.account.data.api.AccountAPI
import nl.talririx.features.bledevices.models.data.SerialNumber
import nl.talririx.features.bledevices.models.enums.AccountProStatus
import nl.talririx.features.bledevices.models.enums.StatusResponses
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.models.enums.ble.BleDeviceEvent
import nl.talririx.models.eventbuses.busDeviceEvents
import nl.talririx.models.eventbuses.busDeviceInformationUpdated
import app.network.retry.callWithRetry
import app.settings5.PreferenceKeys

/**
 * ViewModel that forwards the device events and device information after pairing
 * and registers the paired device with the account.
 */
class ProDeviceViewModel @Inject constructor(
  val application: Application,
  val proStatusProvider: ContextGuard,
) : ViewModel() {
  
  val subscriptions = SubscriptionManager()
  
  /**
   * BUFFERED capacity lets sends from bus callbacks go ahead without a collector until the buffer
   * fills. receiveAsFlow hands each element to only one collector.
   */
  val deviceEventChannel = Channel<BleDeviceEvent>(Channel.BUFFERED)
  val deviceEvents = deviceEventChannel.receiveAsFlow()
  /**
   * Carries only the serial number from each information update, and null when the update itself
   * is null.
   */
  val deviceInformationChannel = Channel<String?>(Channel.BUFFERED)
  val deviceInformation = deviceInformationChannel.receiveAsFlow()
  
  init {
    // Forward the bus updates to the flows observed by the UI
    subscriptions.add(busDeviceEvents.subscribe { event ->
      viewModelScope.launch { deviceEventChannel.send(event) }
    })
    subscriptions.add(busDeviceInformationUpdated.subscribe { information ->
      viewModelScope.launch { deviceInformationChannel.send(information?.serialNumber) }
    })
  }
  
  override fun onCleared() {
    super.onCleared()
    // Clearing the subscriptions stops the bus callbacks from launching further sends for this
    // view model.
    subscriptions.clear()
  }
  
  suspend fun registerDevice(serialNumber: String): AccountProStatus {
    // Read before the call. Its negation is stored as newPairedDeviceWithAccount only when the
    // server reports PRO_ADDED.
    val enabled = proStatusProvider.allows(application)
    // The serial is kept as unregistered until a Success or Error result removes it, so any other
    // result kind leaves it stored.
    PreferenceKeys.twoUnregisteredSerialNumber.putString(application, serialNumber)
    val result = callWithRetry(1) {
      AccountAPI.create(
        application,
        GzipEncryptInterceptor(application),
        DecryptInterceptor(application)
      ).registerDevice(
        SerialNumber(serialNumber)
      )
    }
    when {
      result is ResultWrapper.Success.ResponseWithData -> {
        val messageBleRegister =
          "[AccountPaired] [FM TWO] Successfully registered device ${result.data}"
        AppLog.logger()?.info(messageBleRegister)
        try {
          // getInstance can throw IllegalStateException when Firebase isn't initialised, and
          // catching it keeps logging from aborting registration.
          FirebaseCrashlytics.getInstance().log(messageBleRegister)
        } catch (e: IllegalStateException) {
          AppLog.error("Exception logging to firebase crashlytics", e)
        }
        PreferenceKeys.twoUnregisteredSerialNumber.remove(application)
        // Only a status text equal to PRO_ADDED gives ADDED. Any other status gives FAILED, even
        // though the registration was logged as successful.
        return if (result.data.status == StatusResponses.PRO_ADDED.text) {
          ParseUtil.validateSubscriptions(application)
          PreferenceKeys.newPairedDeviceWithAccount.putBoolean(application, !enabled)
          AccountProStatus.ADDED
        } else {
          AccountProStatus.FAILED
        }
      }
      result is ResultWrapper.Error -> {
        val messageBleFailure =
          "[AccountPaired] [FM TWO] failed to register device ${result.debugMessage()}"
        AppLog.logger()?.info(messageBleFailure)
        try {
          FirebaseCrashlytics.getInstance().log(messageBleFailure)
        } catch (e: IllegalStateException) {
          AppLog.error("Exception logging to firebase crashlytics", e)
        }
        PreferenceKeys.twoUnregisteredSerialNumber.remove(application)
        // HTTP 409 (Conflict) maps to DEVICE_ALREADY_REGISTERED, and every other error code gives
        // FAILED.
        return if (result.code == 409) {
          AccountProStatus.DEVICE_ALREADY_REGISTERED
        } else {
          AccountProStatus.FAILED
        }
      }
      else -> {
        // Any result that is neither Success.ResponseWithData nor Error is logged as a failure,
        // and the stored serial is not removed.
        val messageBleFailure =
          "[AccountPaired] [FM TWO] failed to register device ${result.debugMessage()}"
        AppLog.logger()?.info(messageBleFailure)
        try {
          FirebaseCrashlytics.getInstance().log(messageBleFailure)
        } catch (e: IllegalStateException) {
          AppLog.error("Exception logging to firebase crashlytics", e)
        }
        return AccountProStatus.FAILED
      }
    }
  }

}
