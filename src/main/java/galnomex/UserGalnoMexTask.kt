/*
 * Runs once at startup on a background coroutine to bring local state in line with the stored
 * account and the pro entitlement, then reports success through finish(true) on the main thread.
 * The account read at the start decides several steps. With an account, it replays leftover
 * purchase receipts, revalidates subscriptions, downloads missing sound packs and may check a
 * stored serial number. For everyone, it resets pro-only pins and icons when pro is not allowed,
 * records Insider attributes, syncs or clears license plates, and decides whether the push token
 * must be uploaded. The pushed-token state lives in the DataStore flags tokenChecked and
 * resetFirebaseToken, which saveDeviceToken updates only after a successful upload.
 */
package galnomex

import app.account2.AccountManager
import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.preference.PreferenceManager
import app.purchase.InAppPurchaseManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.parse.ParseUser
import com.useinsider.insider.Insider
import app.settings5.PreferenceKeys
import app.settings5.SoundPacksUtil
import app.settings5.VersionChecker
import app.core.coroutines.launchInScope
import dagger.hilt.android.EntryPointAccessors
import app.preferences.ext.Preference
import app.preferences.ext.dataStore as dataStore2
import di.components.DataComponentProvider
import fuel.enums.FuelType
import app.network.retry.CoverageApi
import app.network.interceptors.SafeSessionInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.log2.AppLog
import app.network.HttpClientFactory
import app.network.retry.callWithRetry as callWithRetryDefault
import nl.talririx.fmcore.models.enums.UserPin
import nl.talririx.models.data.account.UserAccountFM
import nl.talririx.models.enums.AppIcon
import nl.talririx.models.enums.SoundPacks
import nl.talririx.parking.di.CustomerRepositoryEntryPoint
import nl.talririx.parking.di.LicensePlateRepositoryEntryPoint
import nl.talririx.parking.domain.model.LicensePlateNew
import app.progress.PrefKeys
import dravelio.saveReceiptCoroutine
import dravelio.validateSubscriptionsCoroutine
import app.model.DeviceToken
import app.model.DeviceTokenApi as IAccountApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.settings2.PreferencesStore
import app.lazy.SingletonHolder
import app.task.LaunchTask as LaunchTask
import app.util3.getSimCountry
import nl.talririx.models.data.purchase.Product

class UserGalnoMexTask(
  val context: Context
) : LaunchTask() {

  companion object : SingletonHolder<UserGalnoMexTask>(::UserGalnoMexTask)

  private val billingManager = InAppPurchaseManager.getInstance(context)
  /**
   * Consulted further down to decide whether a stored pro-only pin or app icon may stay selected.
   */
  private val proChecker = EntryPointAccessors.fromApplication(context, DataComponentProvider::class.java)
    .checkIsTalririxPro()

  /**
   * Defaults to false, so a fresh install uploads its push token on the first launch with an
   * account.
   */
  private val tokenChecked = Preference(context.dataStore2, booleanPreferencesKey("pref_checked_firebase_token"), false)
  internal val userPreferences = PreferencesStore(context.dataStore2)

  override fun getName(): String {
    return "UserGalnoMexTask"
  }

  override fun onExecute() {
    launchInScope(Dispatchers.Default) {
      val user = AccountManager.getInstance(context).user
      try {
        billingManager.startConnection()
        // Devices below the minimum SDK get InAppPurchaseManager.emptyValue and others an empty
        // list; any exception here is swallowed so the remaining startup steps still run.
        InAppPurchaseManager.emptyValueHolder = if (VersionChecker.isBelowMinimumSdk(context)) InAppPurchaseManager.emptyValue else emptyList()
      } catch (_: Exception) {
      }

      migrateFuelType(user)

      // The callback discards both results, so every later branch uses the account value read at
      // the top of the coroutine.
      AccountManager.getInstance(context).fetchUser { _, _ -> }

      if (user != null) {
        try {
          val iabProducts = Product.values()

          iabProducts.forEach { product ->
            val prefKey = product.unusedPurchaseTokenPreferenceKey
            // A non-empty token stored for a product marks a purchase whose receipt was never
            // saved. Without a Parse user the callback runs at once and drops the token without
            // saving. Otherwise the receipt is saved on IO first, and the callback ignores its
            // flag and removes the token either way.
            PreferenceManager
              .getDefaultSharedPreferences(context)
              .getString(prefKey, null)
              ?.takeIf { it.isNotEmpty() }
              ?.also { token ->
                val message = "[IAP] launchtask unused purchase token for product: ${product.productId}"
                AppLog.logger?.info(message)
                try {
                  FirebaseCrashlytics.getInstance().log(message)
                } catch (e: IllegalStateException) {
                  AppLog.e("Exception logging to firebase crashlytics", e)
                }

                val productId = product.productId
                val callback: (Boolean) -> Unit = {
                  billingManager.removeUnusedPurchaseToken(product)
                }
                if (ParseUser.getCurrentUser() == null) {
                  callback(false)
                } else {
                  launchInScope(Dispatchers.IO) { saveReceiptCoroutine(context, productId, token, callback) }
                }
              }
          }

          launchInScope(Dispatchers.IO) { validateSubscriptionsCoroutine(context, null) }

          // When nothing is stored, the JSON of the default value is parsed, so the default packs
          // are still considered.
          val soundPacksJson = PreferenceManager.getDefaultSharedPreferences(context)
            .getString(PreferenceKeys.soundPacksAvailable.key, Gson().toJson(PreferenceKeys.soundPacksAvailable.defaultValue))

          // Malformed JSON, or JSON that parses to null, yields an empty list, so no downloads
          // start.
          val soundPacks = try {
            val arrayListType = TypeToken.getParameterized(ArrayList::class.java, SoundPacks::class.java).type
            Gson().fromJson<ArrayList<SoundPacks>>(soundPacksJson, arrayListType) ?: arrayListOf()
          } catch (exception: Exception) {
            arrayListOf()
          }

          soundPacks.forEach {
            if (!SoundPacksUtil.isDownloaded(context, it)) {
              SoundPacksUtil.downloadElbeNia(it, context, 0L, null, null)
            }
          }
        } catch (_: Exception) {
        }
      }

      val currentUserPin = PrefKeys.currentUserPin.getString(context)
      // A missing pin name falls back to the white default. A pro-only pin on an account that pro
      // does not allow is overwritten with that default.
      if (UserPin.valueOf(currentUserPin ?: UserPin.DEFAULT_USER_PIN_WHITE.name).isProOnly && !proChecker.allows(context)) {
        PrefKeys.currentUserPin.putString2(context, UserPin.DEFAULT_USER_PIN_WHITE.name)
      }

      val currentAppIcon = PreferenceKeys.currentAppIcon.getString(context)
      if (AppIcon.valueOf(currentAppIcon ?: AppIcon.FM_SIMPLE_BLUE.name).isProOnly && !proChecker.allows(context)) {
        // The pending icon is reset as well, so no pro-only icon stays queued for a later switch.
        PreferenceKeys.currentAppIcon.putString2(context, AppIcon.FM_SIMPLE_BLUE.name)
        PreferenceKeys.pendingAppIcon.putString2(context, AppIcon.FM_SIMPLE_BLUE.name)
      }

      val twoSerial = PreferenceKeys.twoUnregisteredSerialNumber.getString(context)
      // This runs only with an account and a non-empty stored serial number.
      if (user != null && !twoSerial.isNullOrEmpty()) {
        launchInScope(Dispatchers.IO) { checkUnregisteredTWOSerialNumber(twoSerial) }
      }

      saveAutoStartAttribute()

      // A null account counts as not enabled and takes the clearing branch.
      if (user?.isNorsavexEnabled == true) {
        launchInScope(Dispatchers.IO) {
          syncLicensePlatesTask()
        }
      } else {
        // Without norsavex the stored plates are cleared, so no stale plates remain.
        LicensePlateNew.saveLicensePlatesTemp(context, emptyList())
      }

      // Only fetch and upload the push token when it was never stored or a reset was requested
      if (user == null) {
        // Without an account, the token is marked as checked. After a later sign-in it is uploaded
        // only if resetFirebaseToken is set.
        tokenChecked.set(true)
      } else if (!tokenChecked.get() || userPreferences.resetFirebaseToken.get()) {
        // If an account exists and either the token was never confirmed or a reset was requested,
        // the token is fetched and uploaded. If that upload fails, both flags stay unchanged, so
        // the next launch tries again.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
          launchInScope(Dispatchers.IO) {
            saveDeviceToken(task.result)
          }
        }
      } else {
        tokenChecked.set(true)
      }

      // The result is null when no SIM country is available; otherwise it is the lowercased
      // country code.
      val simCountry = context.getSimCountry()?.code?.lowercase()

      // home_country is written only when no account is present.
      if (user == null && simCountry != null) {
        Insider.Instance.getCurrentUser().setCustomAttributeWithString("home_country", simCountry)
      }

      // sim_country is always written, falling back to "unknown".
      Insider.Instance.getCurrentUser().setCustomAttributeWithString("sim_country", simCountry ?: "unknown")

      // The IO launches above are not awaited here, so finish can report success before they
      // complete.
      withContext(Dispatchers.Main) {
        finish(true)
      }
    }
  }

  /**
   * Mirrors the Bluetooth auto-start setting into Insider as "on" or "off".
   */
  private suspend fun saveAutoStartAttribute() {
    val autostartEnabled = userPreferences.bluetoothAutoStartEnabled.get()
    Insider.Instance.getCurrentUser().setCustomAttributeWithString("auto_start", if (autostartEnabled) "on" else "off")
  }

  private suspend fun migrateFuelType(user: UserAccountFM?) {
    // Move the locally stored fuel type to the user account
    if (user == null) return
    // An empty value, or a name that matches no FuelType, yields null and leaves everything
    // untouched.
    val oldValue = userPreferences.selectedFuelType.get()
    val pref = try {
      if (oldValue.isNotEmpty()) FuelType.valueOf(oldValue) else null
    } catch (e: IllegalArgumentException) {
      null
    }

    pref?.also {
      AppLog.debug("Migrating fuel type to UserAccount: $it")
      user.setFuelType(it.key) { _, _ -> }
      // Clearing the local value after handing it to the account means later launches find it
      // empty and skip the migration. The clear happens without waiting for setFuelType's
      // callback.
      userPreferences.selectedFuelType.set("")
    }
  }

  private suspend fun syncLicensePlatesTask() {
    val customerResult = EntryPointAccessors.fromApplication(context, CustomerRepositoryEntryPoint::class.java).customerRepository().fetchInitialCustomer()
    // If either fetch fails, the method returns early and the previously stored plates stay as
    // they were.
    if (customerResult.isFailure) return
    val customer = customerResult.getOrThrow()

    val licensePlateResult = EntryPointAccessors.fromApplication(context, LicensePlateRepositoryEntryPoint::class.java).licensePlateRepository().fetchLicensePlates(customer)
    if (licensePlateResult.isFailure) return
    val plates = licensePlateResult.getOrThrow()
    // Only norsavex-enabled plates are stored.
    val norsavexProductIds = plates.filter { it.norsavexEnabled }
    LicensePlateNew.saveLicensePlatesTemp(context, norsavexProductIds)
  }

  private suspend fun saveDeviceToken(token: String) {
    // The Retrofit client is built inside the retried block, so each attempt creates a fresh
    // client with the session interceptor attached.
    val response = callWithRetryDefault {
      Retrofit.Builder()
        .baseUrl(context.getString(rge.tech.usuarios.R.string.url_push))
        .addConverterFactory(GsonConverterFactory.create())
        .client(
          HttpClientFactory.newBuilder()
            .addInterceptor(SafeSessionInterceptor(context))
            .build()
        )
        .build()
        .create(IAccountApi::class.java)
        .uploadToken(DeviceToken(token))

    }
    val message = "[UserGalnoMexTask] Device token saved: ${response.isSuccessful()} (${response.debugMessage()})"
    AppLog.logger?.info(message)
    try {
      FirebaseCrashlytics.getInstance().log(message)
    } catch (e: IllegalStateException) {
      AppLog.e("Exception logging to firebase crashlytics", e)
    }
    // Only a successful upload marks the token as checked and clears the reset request.
    if (response.isSuccessful()) {
      tokenChecked.set(true)
      userPreferences.resetFirebaseToken.set(false)
    }
  }
}
