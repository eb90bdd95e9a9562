/*
 * Holds the state behind the menu screen: the menu tier, the status of the paired hardware, the
 * norsavex flag, the active parking session and the menu back stack, each exposed as a StateFlow
 * or LiveData. Values come in from event buses, shared preference changes, repositories and the
 * data store, and are written into the mutable holders, which the read-only properties mirror. The
 * bus subscriptions and the preference listener are set up in the init blocks and removed in
 * onCleared. Kotlin runs the property initializers and both init blocks in textual order, so
 * hasPaymentMethod is computed between the two init blocks.
 */
package app.menu

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import androidx.compose.foundation.lazy.ValueRouter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import dravelio.ParseUtil
import app.account2.AccountManager
import account2.AccountRepository
import app.analytics2.AnalyticsLogger
import app.config2.CountryFilter
import app.dash.DashActiveCheck
import app.config2.LocationCache
import app.core.coroutines.isNotEmptyOrNull
import app.core.coroutines.launchInScope
import app.devices.DeviceInfoChecker
import app.eventbus.SubscriptionManager
import app.menu4.MenuDestination
import app.preferences.ext.AppPreferences
import app.preferences.ext.AppDataStore
import app.settings2.PreferencesStore
import app.work.WorkScheduler
import app.settings5.PreferenceKeys
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Stack
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nl.talririx.features.bledevices.models.data.BleDfuUpdateEvent
import nl.talririx.fmcore.models.enums.HardwareStatus
import nl.talririx.fmcore.models.eventbuses.InBackgroundBus
import nl.talririx.fmx.activities.main.MainViewModel
import nl.talririx.fmx.activities.main.ResettableStateValue
import nl.talririx.managers.ble.BleDeviceManager
import nl.talririx.models.eventbuses.MainDrawerBusKt
import nl.talririx.models.eventbuses.busDeviceEvents
import nl.talririx.parking.domain.bus.UserInParkingZoneObservable
import nl.talririx.parking.domain.bus.bus4411Update
import nl.talririx.parking.domain.model.Parking4411Session
import nl.talririx.parking.domain.model.ParkingPaymentMethod
import nl.talririx.parking.domain.navigation.ParkingEntrySource
import nl.talririx.parking.domain.repository.ParkingRepository
import nl.talririx.parking.domain.repository.customer.CustomerRepository
import nl.talririx.parking.domain.repository.license_plate.LicensePlateRepository
import nl.talririx.services.ble.BleDfuProgressListener
import nl.talririx.services.parking.Parking4411Service
import pro.ProStatusProvider

@HiltViewModel
class MenuViewModel @Inject constructor(
  val application: Application,
  preferencesStore: PreferencesStore,
  val customerRepository: CustomerRepository,
  val licensePlateRepository: LicensePlateRepository,
  val proStatusProvider: ProStatusProvider,
  val marketingPlatform: WorkScheduler,
  accountRepository: AccountRepository
) : ViewModel(), SharedPreferences.OnSharedPreferenceChangeListener {

  /**
   * Stays null until the review flow requested in the second init block completes; launchReview
   * does nothing while it is null.
   */
  var reviewInfo: ReviewInfo? = null
  /**
   * Collects every bus subscription made in init so that onCleared can drop them all at once.
   */
  private val disposables = SubscriptionManager()

  /**
   * Starts as null, and with WhileSubscribed the account is only observed while something collects
   * this flow.
   */
  val userAccountFlow = accountRepository.observeLoggedInUser()
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
  val backStackStateFlow = MutableStateFlow<MenuDestination>(MenuDestination.Home.INSTANCE)
  /**
   * Read-only view of the same flow that navigateBack writes.
   */
  val hardwareBackStackFlow: StateFlow<MenuDestination> = backStackStateFlow
  /**
   * navigateBack pops the held Stack in place, so the flow keeps the same Stack object as its
   * value.
   */
  val navigationStack = MutableStateFlow(Stack<MenuDestination>())

  /**
   * Seeded at construction, then recomputed on drawer bus events, on the watched preference keys
   * and after subscription validation.
   */
  private val menuTypeFlow = MutableStateFlow(currentMenuType())
  val menuType: StateFlow<MenuItemState> = menuTypeFlow

  internal val selectedSetLiveData = MutableLiveData<Int?>(null)
  val selectedSet: LiveData<Int?> = selectedSetLiveData
  internal val pendingPaymentLiveData = MutableLiveData<Int?>(null)
  val pendingPayment: LiveData<Int?> = pendingPaymentLiveData
  internal val licensePlateLiveData = MutableLiveData<Int?>(null)
  val licensePlate: LiveData<Int?> = licensePlateLiveData
  /**
   * Unlike the other holders, this one starts with CountryFilter.country instead of null.
   */
  internal val proStatusLiveData = MutableLiveData<Int?>(CountryFilter.country)
  val proStatus: LiveData<Int?> = proStatusLiveData
  private val parkingSessionLiveData = MutableLiveData<Parking4411Session?>(null)
  val parkingSession: LiveData<Parking4411Session?> = parkingSessionLiveData
  val userInPpcZoneState = MutableStateFlow(false)

  private val reviewManager = ReviewManagerFactory.create(application.applicationContext ?: application)

  /**
   * The same manager that HardwareClickHandler queries through this view model for paired devices.
   */
  val bleDeviceManager: BleDeviceManager = BleDeviceManager.getInstance(application)

  internal val hardwareLiveData = MutableLiveData(false)
  val hardware: LiveData<Boolean> = hardwareLiveData
  private val hardwareStatusLiveData = MutableLiveData(HardwareStatus.DEFAULT)
  val hardwareStatus: LiveData<HardwareStatus> = hardwareStatusLiveData
  /**
   * Null means not yet determined. It is set by the customer fetch in the first init block and by
   * the plate collector in the second.
   */
  private val norsavexEnabledState = MutableStateFlow<Boolean?>(null)
  val norsavexEnabled: StateFlow<Boolean?> = norsavexEnabledState
  private val appPreferences = AppPreferences(AppDataStore.getDataStore2(application))

  /**
   * Started eagerly with false, so checkParkingZone can read a current value without collecting
   * it.
   */
  val userInPpcZoneFlow =
    UserInParkingZoneObservable.stateFlow(viewModelScope, SharingStarted.Eagerly, false)

  init {
    menuTypeFlow.value = currentMenuType()
    // the country's report counts (ValueRouter's menu branch)
    ValueRouter(this, 4).invoke(CountryFilter.country)

    // Must be paired with the unregister call in onCleared.
    PreferenceManager.getDefaultSharedPreferences(application.applicationContext)
      .registerOnSharedPreferenceChangeListener(this)
    disposables.add(MainDrawerBusKt.getMainDrawerBus().subscribe { menuTypeFlow.value = currentMenuType() })
    // postValue can be called from any thread, so the bus callback needs no thread switch.
    disposables.add(bus4411Update.subscribe { parkingSessionLiveData.postValue(it.activeParkingSession) })
    disposables.add(busDeviceEvents.subscribe { this.updateHardwareStatus() })
    disposables.add(InBackgroundBus.busInBackgroundChanged().subscribe { updateHardwareStatus() })
    viewModelScope.launch {
      // A failed or empty customer fetch gives null and skips the norsavex update entirely.
      customerRepository.fetchInitialCustomer().getOrNull()?.let {
        // Only the current value is read. While it is still the initial null, norsavex state is not
        // changed here.
        userAccountFlow.value?.let { userAccount ->
          if (userAccount.isNorsavexEnabled) {
            val plates = licensePlateRepository.fetchLicensePlates(it).getOrNull()
            // A failed plate fetch gives null, which counts as norsavex disabled.
            norsavexEnabledState.value = plates?.any { plate -> plate.norsavexEnabled } == true
          }
        }
      }
    }
  }

  /**
   * Evaluated once, at construction, and never refreshed afterwards.
   */
  val hasPaymentMethod = ParkingRepository.getInstance(application)
    .getCustomerPaymentMethod() != ParkingPaymentMethod.NONE.value

  init {
    reviewManager.requestReviewFlow()
      .addOnCompleteListener(ReviewCompleteListener(this))
    updateHardwareStatus()

    // Revalidate subscriptions at most once a minute, shared by all instances
    if ((SystemClock.elapsedRealtime() - lastFetchMillis) > TimeUnit.MINUTES.toMillis(1)) {
      // The timestamp is stored before validation starts. Example: at 500,000 ms the check gives
      // 500,000 - (-1) > 60,000, so validation runs; a second instance at 530,000 ms sees 30,000
      // and skips it.
      lastFetchMillis = SystemClock.elapsedRealtime()

      launchInScope(Dispatchers.IO) {
        ParseUtil.validateSubscriptions(application)
        // Recomputed because validation can change the subscription state that currentMenuType
        // reads.
        menuTypeFlow.value = currentMenuType()
      }
    }

    // Update the norsavex state when the stored norsavex license plates change
    viewModelScope.launch {
      // This collector checks the user through AccountManager rather than userAccountFlow.
      appPreferences.norsavexLicensePlates.flow().collectLatest {
        // A missing logged-in user counts as norsavex disabled, as does an empty plate set.
        norsavexEnabledState.value =
          it.isNotEmpty() && AccountManager.getInstance(application).user?.isNorsavexEnabled == true
      }
    }
  }

  /**
   * A DASH comes first, then PRO_PLUS, so each wins when later checks would pass too.
   */
  fun currentMenuType(): MenuItemState {
    // Called on every computation, before any of the checks.
    proStatusProvider.onRejected(application)
    return when {
      // runBlocking blocks the calling thread until the check finishes, and this happens even
      // during construction.
      runBlocking { DashActiveCheck(application).check() } -> MenuItemState.DASH // first, as ProfileViewModel orders it
      proStatusProvider.denies(application) -> MenuItemState.PRO_PLUS
      proStatusProvider.allows(application) -> MenuItemState.PRO
      else -> MenuItemState.START
    }
  }

  fun updateHardwareStatus() {
    // The order of the checks decides ties. Example: a paired device that has a warning while a
    // DFU event is pending reports WARNING, not UPDATING.
    hardwareStatusLiveData.postValue(
      when {
        // With no paired devices the status is DEFAULT, whatever the connection or update state.
        bleDeviceManager.pairedDevices.isEmpty() -> HardwareStatus.DEFAULT
        DeviceInfoChecker.findWarning(application, bleDeviceManager.connectedDeviceInfo) != null -> HardwareStatus.WARNING
        (BleDfuProgressListener.latestEvent is BleDfuUpdateEvent) -> HardwareStatus.UPDATING
        bleDeviceManager.isFmDeviceConnected -> HardwareStatus.CONNECTED
        else -> HardwareStatus.NOT_CONNECTED
      }
    )
  }

  suspend fun checkParkingZone(context: Context) {
    Parking4411Service.getInstance(context).apply {
      // With no cached location the zone is not updated, and the event below uses the flow's
      // existing value.
      LocationCache.lastLocation?.let {
        updateIsUserInParkingZoneInCoroutine(it)
      }
    }

    // The entry source follows the flow's current value: true gives InsideZone and false gives
    // OutsideZone.
    ResettableStateValue.INSTANCE.send(
      MainViewModel.Event.ParkingSourceSelected(
        if (userInPpcZoneFlow.value) ParkingEntrySource.InsideZone else ParkingEntrySource.OutsideZone,
        null
      )
    )
  }

  /** Shows the in-app review, when the review flow prepared one ([reviewInfo]). */
  fun launchReview(activity: Activity) {
    reviewInfo?.let { reviewManager.launchReviewFlow(activity, it) }
  }

  /** Logs a tap on the menu item [label] (the hamburger-tap analytics of [hamburgerItemTapped]). */
  fun logHamburgerItemTap(label: String) = hamburgerItemTapped(label)

  fun navigateBack() {
    val backStackState = backStackStateFlow
    // With an empty stack the current destination stays as it is.
    if (navigationStack.value.isNotEmptyOrNull()) {
      // The popped top entry becomes the current destination.
      val poppedId = navigationStack.value.pop()
      backStackState.value = poppedId
    }
  }

  fun hamburgerItemTapped(label: String) {
    // The tapped label is sent under the "type" parameter.
    AnalyticsLogger.logEventWithPairs(application, "hamburger_item_tapped", Pair("type", label))
  }

  override fun onCleared() {
    super.onCleared()
    // After clearing, the bus callbacks no longer reach this instance.
    disposables.clear()
    PreferenceManager.getDefaultSharedPreferences(application.applicationContext).unregisterOnSharedPreferenceChangeListener(this)
  }

  /**
   * Only the four listed keys recompute the menu type. Any other key, or a null key, is ignored.
   */
  override fun onSharedPreferenceChanged(prefs: SharedPreferences, pref: String?) {
    when (pref) {
      PreferenceKeys.userUpdatedToVersion.key,
      PreferenceKeys.enzoKnolWhatsNewShown.key,
      PreferenceKeys.liveBuildVersion.key,
      PreferenceKeys.proSubscriptionActive.key -> menuTypeFlow.value =
        currentMenuType()
    }
  }

  companion object {
    /**
     * Shared by every instance in the process. At -1, the first elapsed-time check almost always
     * passes.
     */
    @JvmField
    var lastFetchMillis = -1L
  }
}
