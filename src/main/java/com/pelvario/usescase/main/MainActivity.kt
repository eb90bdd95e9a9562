/*
 * Hosts the main screen, which shows notices both on a map and in a resizable list panel, with a
 * detail bottom sheet for the selected notice. onCreate wires LiveData observers and view-model
 * callbacks to helper classes that call back into this activity. Once the map is ready, onMapReady
 * lets location changes clear and redraw markers, move the camera and start a nearby-notices
 * search. Location tracking, permissions and location settings are checked in a fixed order before
 * updates start. Panel height, view type and camera auto-fit live in fields that are saved to
 * preferences in onPause and reported to analytics in onDestroy.
 */
package com.pelvario.usescase.main

import analytics.Analytics
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import billing.PurchaseUpdates
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelvario.BuildConfig
import com.pelvario.R
import com.pelvario.domain.dto.GlobalDataClass
import com.pelvario.domain.dto.Location
import com.pelvario.domain.dto.Notice
import com.pelvario.domain.enums.MainView
import com.pelvario.usescase.caption.CaptionActivity
import com.pelvario.usescase.noticecreation.NoticeCreationActivity
import com.pelvario.usescase.onboarding.permissions.PermissionsActivity
import com.pelvario.usescase.settings.location.AreaSettingsActivity
import com.pelvario.utils.webview.WebViewActivity
import databinding.MainActivityBinding
import globals.BaseActivity
import globals.GlobalListAdapter
import helpers.ActivityHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logs.logDebug
import mainscreen.AdEventListener
import mainscreen.BillingStateListener
import mainscreen.DelayedActionRunnable
import mainscreen.DetailSheetCallback
import mainscreen.DrawerToggleListener
import mainscreen.LocationUpdateCallback
import mainscreen.MainClickListener
import mainscreen.MainViewModel
import mainscreen.MarkersRefreshTask
import mainscreen.NearbyNoticesTask
import mainscreen.NoticeListListener
import mainscreen.NoticeMarkerTask
import mainscreen.NoticeSwipeCallback
import mainscreen.PanelSlideDownTask
import mainscreen.PanelSlideUpTask
import mainscreen.PanelTouchListener
import mainscreen.PermissionDismissCallback
import mainscreen.PermissionRationaleCallback
import mainscreen.RationaleDismissCallback
import mainscreen.RationaleSettingsCallback
import mainscreen.SettingsIntentListener
import mainscreen.ZoomingLocationCallback
import observers.LiveDataObservers
import runnables.CenterCameraRunnable
import translations.TranslationSource
import ui.setStyledText
import java.util.Locale

/**
 * The map is created asynchronously, so every method that touches map first checks
 * this::map.isInitialized or is reached only after onMapReady has assigned it.
 */
class MainActivity : BaseActivity(), OnMapReadyCallback {
    var selectedNotice: Notice? = null
    private var mapReadyPending = false
    /**
     * Stays -1 until setPanelHeight records a user-driven height; onPause saves it and
     * collapsePanel uses it as the panel's slide target.
     */
    private var panelOffset = -1f
    @Volatile
    var sheetHeight = 0
    lateinit var centerPositionHandler: Handler
    var trackingEnabled: Boolean = false
    lateinit var myPositionMarker: Marker
    var currentFilter = ""
    private lateinit var billingClient: BillingClient
    private var noticeMarkers: List<Marker> = ArrayList()
    private lateinit var bottomDetailSheet: BottomSheetBehavior<ConstraintLayout>
    private var permissionResultReceived = false
    /**
     * LazyThreadSafetyMode.NONE skips locking, which assumes the view model is first read on the
     * main thread, as it is in onCreate.
     */
    val viewModel: MainViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[MainViewModel::class.java]
    }
    private var consentInformation: l5.a_2? = null
    private var pendingConsentCheck = false
    private var skipNextResume = false
    /**
     * When false, the next applyLocation or zoomToNotices leaves the camera alone; zoomToNotices
     * sets it back to true, so turning it off suppresses only one automatic fit.
     */
    private var autoFitCamera = true
    private var listState: Parcelable? = null
    private var adManager: f5.a_2? = null
    private lateinit var binding: MainActivityBinding
    private lateinit var map: GoogleMap
    private lateinit var drawerToggle: ActionBarDrawerToggle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.main_activity)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.WHITE

        val mapsOptions = GoogleMapOptions()
        val mapFragment = SupportMapFragment.newInstance(mapsOptions)
        // getMapAsync calls onMapReady later, so map is not yet available anywhere in the rest of
        // onCreate.
        mapFragment.getMapAsync(this)
        supportFragmentManager.beginTransaction()
            .replace(R.id.mapFragmentView, mapFragment)
            .commit()

        viewModel.translationSource = TranslationSource.instance
        // A new selection expands the detail sheet and, for non-priority notices, zooms to it at
        // level 19 (unless the view model holds a zoom value); clearing the selection hides the
        // sheet. Any pending delayed camera centring is cancelled first.
        LiveDataObservers.observe(this, viewModel.selectedNotice) { notice ->
            centerPositionHandler.removeCallbacksAndMessages(null)
            val selected = viewModel.selectedNotice.value
            if (selected != null) {
                bottomDetailSheet.state = BottomSheetBehavior.STATE_EXPANDED
                if (!selected.isPriority) {
                    animateToLocation(LatLng(selected.latitude, selected.longitude), 19f)
                }
            } else {
                bottomDetailSheet.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
        LiveDataObservers.observe(this, viewModel.location) { location ->
            applyLocation()
        }
        // Markers are refreshed only once the map exists; before that, onMapReady draws them from
        // the current notices.
        LiveDataObservers.observe(this, viewModel.listItems) { list ->
            if (this::map.isInitialized) {
                launch(Dispatchers.Unconfined, block = MarkersRefreshTask(this))
            }
        }
        viewModel.onListChanged = ListChangeHandler(this)
        viewModel.onBackToGlobal = BackToGlobalAction(this)
        viewModel.onFinish = FinishAction(this)
        viewModel.onCreateNotice = { ActivityHelper.navigate(this, NoticeCreationActivity::class.java) }
        viewModel.onShowAllVerifications = ShowAllVerificationsAction(this)
        viewModel.onShowAlert = ShowAlertAction(this)
        viewModel.onShowCaption = { ActivityHelper.navigate(this, CaptionActivity::class.java) }
        viewModel.onShowComments = ShowCommentsAction(this)
        viewModel.onShowVerificationAlert = ShowVerificationAlertAction(this)
        viewModel.onSwitchMapType = SwitchMapTypeAction(this)
        // Existing updates are removed first so a second tap does not add another listener. The
        // isInitialized check on fuseLocationClient also covers locationRequest and
        // locationCallback, because startLocationUpdates assigns all three in the same branch.
        viewModel.onMyLocation = {
            if (this::fuseLocationClient.isInitialized) {
                fuseLocationClient.removeLocationUpdates(locationCallback)
            }
            if (viewModel.isTracking() && ActivityHelper.hasPermissions(this, PermissionsActivity.PERMISSIONS)
                && ActivityHelper.isLocationEnabled(this) && this::fuseLocationClient.isInitialized
            ) {
                fuseLocationClient.requestLocationUpdates(
                    locationRequest,
                    ZoomingLocationCallback(this, 9f),
                    Looper.getMainLooper()
                )
            } else {
                // Without tracking, the camera falls back to the location saved in preferences,
                // but only when it differs from the current camera target; autoFitCamera is turned
                // off so the coming location change does not move the camera again.
                val savedLocation = viewModel.preferences().getSavedLocation()
                if (this::map.isInitialized && savedLocation.latitude != getCameraLocation().latitude
                    && savedLocation.longitude != getCameraLocation().longitude
                ) {
                    autoFitCamera = false
                    viewModel.location.value = Location(savedLocation.latitude, savedLocation.longitude)
                    val target = LatLng(savedLocation.latitude!!.toDouble(), savedLocation.longitude!!.toDouble())
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(target, viewModel.zoom.value ?: 9f))
                }
            }
            viewModel.trackingActive.value = true
            if (viewModel.isTracking()) {
                Toast.makeText(
                    this,
                    stringResolver.resolve(getString(R.string.message_tracking_active)),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        viewModel.onAreaSettings = { ActivityHelper.navigate(this, AreaSettingsActivity::class.java) }
        viewModel.onSearchHere = SearchInHereAction(this)
        viewModel.onMenuClick = MenuClickAction(this)
        viewModel.onDrawerClick = DrawerClickAction(this)
        viewModel.onNoticeActions = NoticeActionsAction(this)
        viewModel.onAdClick = AdClickAction(this)
        viewModel.onClick = HandleClicksAction(this)
        viewModel.onDisableAutoFit = { autoFitCamera = false }
        viewModel.onAskForAds = AskForAdsAction(this)
        viewModel.onGetLocation = GetLocationAction(this)
        viewModel.onCheckLocationStatus = LocationStatusCheck(this)
        viewModel.onPremium = PremiumNavigation(this)
        viewModel.onNotNow = NotNowAction(this)
        viewModel.onWatchVideo = WatchVideoAction(this)
        viewModel.onItemRemoved = ItemRemovedHandler(this)
        binding.setViewModel(viewModel)
        binding.setStringResolver(stringResolver)
        // With the item animator removed, list updates redraw without change animations.
        binding.recyclerView.itemAnimator = null

        binding.recyclerView.post(DelayedActionRunnable(this, 0))
        binding.viewTouchHandle.setOnTouchListener(PanelTouchListener(this))
        binding.recyclerView.h(NoticeListListener(this))
        ItemTouchHelper(NoticeSwipeCallback(this)).attachToRecyclerView(binding.recyclerView)
        binding.swipeRefresh.setOnRefreshListener(MainClickListener(this, 5))
        centerPositionHandler = Handler(Looper.getMainLooper())
        // PREF_WELCOME_SHOW_V2 is read before it is set to true, so the notification dialog below
        // is considered only on the first launch that reaches this code.
        viewModel.preferences().sharedPreferences.edit().putBoolean("PREF_WELCOME_SHOW", true).apply()
        val welcomeShownV2 = viewModel.preferences().sharedPreferences.getBoolean("PREF_WELCOME_SHOW_V2", false)
        viewModel.preferences().sharedPreferences.edit().putBoolean("PREF_WELCOME_SHOW_V2", true).apply()

        bottomDetailSheet = BottomSheetBehavior.from(binding.bottomDetail)
        bottomDetailSheet.C(true)
        bottomDetailSheet.B(true)
        bottomDetailSheet.state = BottomSheetBehavior.STATE_HIDDEN
        bottomDetailSheet.addBottomSheetCallback(DetailSheetCallback(this))

        // The dialog is offered only for one device brand, excluding models whose name contains
        // the given substring, on API levels above 29, and only if some activity can handle the
        // notification-settings intent.
        if (!welcomeShownV2) {
            val brand = Build.BRAND.lowercase(Locale.ROOT)
            if (brand == "xiaomi" && !Build.MODEL.lowercase(Locale.ROOT).contains("mi a") && Build.VERSION.SDK_INT > 29) {
                val intent = ActivityHelper.notificationSettingsIntent(this)
                val res = this.packageManager.queryIntentActivities(intent, 0)
                if (res.size > 0) {
                    ActivityHelper.showDialog(
                        this,
                        message = stringResolver.resolve(getString(R.string.xiaomi_notification_sound_alert)),
                        positiveText = stringResolver.resolve(getString(R.string.button_go_to_settings)),
                        negativeText = stringResolver.resolve(getString(R.string.button_cancel)),
                        positiveListener = SettingsIntentListener(this, intent)
                    )
                }
            }
        }
        drawerToggle = DrawerToggleListener(this, binding.drawerLayout)
        binding.drawerLayout.addDrawerListener(drawerToggle)

        // Shows the thanks text after a notice is created, then posts DelayedActionRunnable with
        // code 2 three seconds later; the extra is removed so later reads of this intent no longer
        // see it.
        intent.getStringExtra("EXTRA_NOTICE_CREATED")?.let { noticeReference ->
            if (noticeReference.isNotEmpty()) {
                binding.textThanks.setStyledText(noticeReference)
                binding.textThanks.visibility = View.VISIBLE
                Handler(Looper.getMainLooper()).postDelayed(DelayedActionRunnable(this, 2), 3000)
            }
        }
        intent.removeExtra("EXTRA_NOTICE_CREATED")

        // purchaseListener is declared further down, but property initializers run while the
        // activity is constructed, so it is already set when onCreate runs.
        billingClient = BillingClient
                .newBuilder(this)
                .setListener(purchaseListener)
                .enablePendingPurchases()
                .build()
        getBillingClient().startConnection(BillingStateListener(this))
        binding.lifecycleOwner = this
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The drawer toggle's indicator is synced here, after the activity's restored state has
        // been applied.
        drawerToggle.syncState()
    }

    fun getBillingClient(): BillingClient {
        return billingClient
    }

    private val purchaseListener: PurchasesUpdatedListener = PurchaseUpdates.LISTENER

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        binding.viewWrapperRecycler.visibility = View.VISIBLE
        map = googleMap
        // The 80-pixel bottom padding keeps map controls and camera fits clear of the bottom of
        // the view.
        map.setPadding(0, 0, 0, 80)
        map.mapType = viewModel.mapType.value ?: GoogleMap.MAP_TYPE_NORMAL

        val location = viewModel.location.value
        // When the view model has no usable latitude, the camera starts at these fixed fallback
        // coordinates at zoom 7.
        val defaultPosition = LatLng(40.41735822064466, -3.7042989149076324)
        val initialPosition =
            if (location?.latitude?.isNotEmpty() == true) LatLng(location!!.latitude!!.toDouble(), location.longitude!!.toDouble()) else defaultPosition
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(initialPosition, 7f))

        // Notices loaded before the map was ready are drawn and listed now, because the listItems
        // observer skips marker work while map is unset.
        if (viewModel.notices.value?.isNotEmpty() == true) {
            zoomToNotices()
            refreshNoticeList()
        }
        map.uiSettings.isRotateGesturesEnabled = false
        // Each MainClickListener gets a different integer that picks which map event it handles.
        map.setOnMarkerClickListener(MainClickListener(this, 6))
        map.setOnCameraMoveStartedListener(MainClickListener(this, 7))
        map.setOnCameraMoveListener(MainClickListener(this, 8))
        updateMyPositionMarker()
        map.setOnMapClickListener(MainClickListener(this, 0))
    }

    /**
     * The flag records that the user has answered a permission prompt, which lets
     * handleLocationToggle choose the settings dialog instead of asking again. With permission
     * granted but location off, the location-settings request is sent with code 145.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionResultReceived = true
        if (ActivityHelper.hasPermissions(this, PermissionsActivity.PERMISSIONS) && !ActivityHelper.isLocationEnabled(this)) {
            ActivityHelper.requestLocationSettings(this, 145)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only code 145, the one sent from onRequestPermissionsResult, restarts location updates,
        // and only if location has been turned on.
        if (requestCode == 145) {
            if (ActivityHelper.isLocationEnabled(this)) {
                startLocationUpdates()
            }
        }
    }

    /**
     * registerForActivityResult must be called before the activity is started; as a property
     * initializer it runs during construction, which meets that rule.
     */
    private val locationSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MainClickListener(this, 1)
    )

    private val areaSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MainClickListener(this, 2)
    )

    val clickCallback = MainClickListener(this, 3)

    override fun onResume() {
        super.onResume()
        // skipNextResume makes exactly one onResume return early and then clears itself.
        if (skipNextResume) {
            skipNextResume = false
            return
        }
        val errorType = app.pendingDialogType
        val errorMessage = app.pendingDialogMessage
        // Only a pending dialog of type 3 that has a message is shown; both pending values are
        // cleared whatever their type, so a stored dialog is handled at most once.
        if (errorType != null && errorType == 3 && errorMessage != null) {
            ActivityHelper.showDialog(
                this,
                message = errorMessage,
                positiveText = stringResolver.resolve(getString(R.string.button_accept))
            )
        }
        app.pendingDialogType = null
        app.pendingDialogMessage = null

        // The remaining resume work runs off the main thread on Dispatchers.Default.
        launch {
            withContext(Dispatchers.Default, OnResumeSuspendAction(this@MainActivity))
        }
    }

    override fun onPause() {
        super.onPause()
        // The panel offset and view type are saved so they can be read back from preferences; a
        // missing view type is saved as MIXED.
        val mainViewType = viewModel.viewType.value ?: MainView.MIXED
        val panelOffset = panelOffset
        val edit = viewModel.preferences().sharedPreferences.edit()
        edit.putFloat("PREF_MAIN_VIEW_POSITION", panelOffset).commit()
        edit.putInt("PREF_MAIN_VIEW_TYPE", mainViewType.value).commit()
        edit.apply()
        // Updates stop while paused; the isInitialized check covers the case where
        // startLocationUpdates never created the client.
        if (this::fuseLocationClient.isInitialized) fuseLocationClient.removeLocationUpdates(locationCallback)
    }

    override fun onDestroy() {
        Analytics.logEvent("Vista", "Cual", currentFilter)
        // The panel offset as a percentage of the root height, e.g. 600 of 2000 gives 30, logged
        // as "mas_listado"; above 60 gives "mas_mapa", 40 to 60 gives "Mitad". The initial -1
        // gives a negative value and so "mas_listado".
        val mapPercentage = panelOffset * 100 / binding.root.height
        Analytics.logEvent(
            "Vista",
            "Listado",
            if (mapPercentage < 40f) "mas_listado" else if (mapPercentage > 60f) "mas_mapa" else "Mitad"
        )
        super.onDestroy()
    }

//region Auxiliary
    fun animateToLocation(location: LatLng, zoom_value: Float) {
        if (!this::map.isInitialized) {
            return
        }
        // A zoom held in the view model overrides the caller's zoom_value; the argument is used
        // only when that value is null.
        val zoom = viewModel.zoom.value ?: zoom_value
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(location, zoom))
    }

    /**
     * Unless canResize is true, a resize is ignored near the bottom or for small sheets. Example:
     * wrapper height 100, root 2000, height 1200 gives bottomViewYAfterJump = 2100 - (2000 - 1000)
     * = 1100; with sheetHeight 900 the sheet is not above the jump, so the call returns early when
     * isNearBottom is true.
     */
    fun setPanelHeight(height: Float, canResize: Boolean = false, userAction: Boolean = true) {
        if (!canResize) {
            val button = binding.viewWrapperRecycler
            val bottomViewYAfterJump =
                (button.height + binding.root.height) - (binding.root.height - (height - button.height * 2))
            val isAboveJump = sheetHeight > bottomViewYAfterJump
            if ((!isAboveJump && isNearBottom()) || (isAboveJump && sheetHeight < 450)) {
                return
            }
        }
        // The expression reduces to height.toInt(), e.g. 2000 - (2000 - 1200) = 1200.
        val tmpHeight = binding.root.height - (binding.root.height - height.toInt())
        synchronized(this) {
            sheetHeight = tmpHeight
        }
        binding.layoutList.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, sheetHeight)
        // Only user-driven resizes update panelOffset, so programmatic ones such as
        // expandPanelToMap do not replace the saved position.
        if (userAction) this.panelOffset = height
    }

    fun isNearBottom(): Boolean {
        // True when the wrapper's top is less than 550 pixels above the bottom of the root, e.g.
        // root 2000 and y 1600 gives 2000 - 1600 - 50 = 350, under 500.
        return binding.root.height - binding.viewWrapperRecycler.y - 50 < 500f
    }

    private var locationPermissionAsked = false

    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Checks run in order: tracking off is toggled on and nothing else happens; permission already
     * answered and still denied shows the go-to-settings dialog; permission missing either asks
     * again with code 14 or shows a rationale dialog; location off first asks for location
     * settings with code 100 and, on any later call, opens the area settings screen.
     */
    fun handleLocationToggle() {
        if (!viewModel.isTracking()) {
            viewModel.toggleTracking()
            return
        }
        if (permissionResultReceived && !ActivityHelper.hasPermissions(this, PermissionsActivity.PERMISSIONS)) {
            ActivityHelper.showDialog(
                this,
                positiveListener = PermissionRationaleCallback(this),
                negativeListener = PermissionDismissCallback(this),
                message = stringResolver.resolve(getString(R.string.location_permission_required)),
                positiveText = stringResolver.resolve(getString(R.string.button_go_to_settings)),
                negativeText = stringResolver.resolve(getString(R.string.button_cancel))
            )
            return
        }
        val permission = PermissionsActivity.PERMISSIONS
        if (!ActivityHelper.hasPermissions(this, permission)) {
            if (!ActivityHelper.shouldShowRationale(this, permission)) {
                requestPermissions(permission, 14)
            } else {
                ActivityHelper.showDialog(
                    this,
                    positiveListener = RationaleSettingsCallback(this),
                    negativeListener = RationaleDismissCallback(this),
                    message = stringResolver.resolve(getString(R.string.location_permission_required)),
                    positiveText = stringResolver.resolve(getString(R.string.button_go_to_settings)),
                    negativeText = stringResolver.resolve(getString(R.string.button_cancel))
                )
            }
            return
        } else if (!ActivityHelper.isLocationEnabled(this)) {
            if (!this.locationPermissionAsked) {
                this.locationPermissionAsked = true
                ActivityHelper.requestLocationSettings(this, 100)
                return
            } else {
                ActivityHelper.navigate(this, AreaSettingsActivity::class.java)
                return
            }
        }
    }
//endregion

//region Location
    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        // Like handleLocationToggle, a call while tracking is off only toggles tracking and
        // returns.
        if (!viewModel.isTracking()) {
            viewModel.toggleTracking()
            return
        }
        if (ActivityHelper.hasPermissions(this, PermissionsActivity.PERMISSIONS)) {
            fuseLocationClient = LocationServices.getFusedLocationProviderClient(this)
            // The last known location is passed to a listener at once, while periodic updates
            // below cover later movement.
            val locationTask = fuseLocationClient.lastLocation

            locationTask.addOnSuccessListener(MainClickListener(this, 4))
            viewModel.trackingActive.value = true
            val request = LocationRequest.create()
            request.v(100)
            // Updates are delivered only after the device has moved at least 50 metres.
            request.setSmallestDisplacement(50f)
            request.u(5000)
            request.t(5000)
            locationRequest = request
            // The request and callback are kept in fields so onMyLocation and onPause can later
            // remove or re-request the same updates.
            locationCallback = LocationUpdateCallback(this)
            fuseLocationClient.requestLocationUpdates(
                request,
                locationCallback,
                Looper.getMainLooper()
            )
        } else {
            // Without permission, tracking is toggled again instead of starting updates.
            viewModel.toggleTracking()
        }
    }

    private lateinit var locationRequest: LocationRequest
    private lateinit var locationCallback: LocationCallback
    private lateinit var fuseLocationClient: FusedLocationProviderClient

    /**
     * A missing or empty latitude makes the call a no-op. Otherwise the list and its saved scroll
     * state are reset, the map is cleared of all markers and the position marker is redrawn, then
     * the view model gets the location and a nearby-notices search starts from it.
     */
    fun applyLocation(location: Location? = viewModel.location.value) {
        if (location?.latitude.isNullOrEmpty()) return
        (binding.recyclerView.adapter as? GlobalListAdapter)?.submitList(null)
        this.listState = null
        viewModel.listState = null

        if (this::map.isInitialized) {
            "map.clear()".logDebug()
            this.map.clear()
            if (autoFitCamera) {
                // The camera target comes from the view model's current location, with 0.0 for
                // missing coordinates, at zoom 5 unless the view model holds a zoom.
                val latitude = viewModel.location.value?.latitude?.toDouble() ?: 0.0
                val longitude = viewModel.location.value?.longitude?.toDouble() ?: 0.0
                animateToLocation(LatLng(latitude, longitude), 5f)
            }
            updateMyPositionMarker()
        }
        viewModel.updateLocation(location)

        if (!location?.latitude.isNullOrEmpty()) {
            val locationSearchCenter =
                android.location.Location("").apply {
                    latitude = location?.latitude?.toDouble() ?: 0.0
                    longitude = location?.longitude?.toDouble() ?: 0.0
                }

            viewModel.viewModelScope.launch(block = NearbyNoticesTask(viewModel, locationSearchCenter))
        }
    }

    /**
     * map must already be set; the callers here are onMapReady and applyLocation, which checks
     * isInitialized first.
     */
    fun updateMyPositionMarker() {
        viewModel.location.value
            ?.latitude
            ?.takeIf { it.isNotEmpty() } ?: return

        // Removing the previous marker keeps only one position marker on the map.
        if (this::myPositionMarker.isInitialized) myPositionMarker.remove()
        val dr = BitmapFactory.decodeResource(resources, R.mipmap.ic_my_positon)

        map.addMarker(
            MarkerOptions().position(
                LatLng(
                    viewModel.location.value?.latitude?.toDouble() ?: 0.0,
                    viewModel.location.value?.longitude?.toDouble() ?: 0.0
                )
            ).icon(BitmapDescriptorFactory.fromBitmap(dr))
        )
            ?.let { marker ->
                myPositionMarker = marker
            }
        // The tag marks this marker so it can be told apart from notice markers.
        myPositionMarker.tag = "FIX_RADAR"
    }

    /**
     * Priority notices are left out of both the camera bounds and the marker tasks.
     */
    fun zoomToNotices() {
        if (!this::map.isInitialized) return
        val currentList = viewModel.notices.value
        if ((currentList?.size ?: 0) <= 0) {
            return
        }
        val builder = LatLngBounds.Builder()
        viewModel.notices.value?.let { list ->
            for (notice in ArrayList(list)) {
                if (!notice.isPriority) {
                    builder.include(LatLng(notice.latitude, notice.longitude))
                    noticeMarkers = arrayListOf()
                    if (this::map.isInitialized) {
                        launch(Dispatchers.Unconfined, block = NoticeMarkerTask(this, notice))
                    }
                }
            }
        }
        // LatLngBounds.Builder.build throws when no point was included, so the fit runs only when
        // at least one non-priority notice exists. The 16-pixel padding is applied inside the
        // bounds, and DelayedActionRunnable with code 1 follows three seconds later.
        if (autoFitCamera
            && viewModel.viewType.value != MainView.LIST) {
            val items = viewModel.notices.value
            val containsRegular = items?.let { list ->
                list.isNotEmpty() && list.any { !it.isPriority }
            } ?: false
            if (containsRegular) {
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 16))
                Handler(Looper.getMainLooper()).postDelayed(
                    DelayedActionRunnable(this, 1),
                    3000L
                )
            }
        }
        autoFitCamera = true
    }
//endregion

//region User interface
    fun getCameraLocation(): Location {
        val lat = map.cameraPosition.target.latitude
        val lon = map.cameraPosition.target.longitude
        // Coordinates are returned as strings, matching how Location stores latitude and longitude
        // elsewhere in this class.
        return Location(lat.toString(), lon.toString())
    }

    fun centerCameraDelayed(location: LatLng) {
        // Removing pending callbacks first means that, of several calls within 500 milliseconds,
        // only the last one moves the camera.
        centerPositionHandler.removeCallbacksAndMessages(null)
        centerPositionHandler.postDelayed(CenterCameraRunnable(this, location), 500)
    }

    fun expandPanelToMap() {
        viewModel.selectedNotice.value = null
        // canResize true skips setPanelHeight's position checks, and userAction false leaves the
        // saved panelOffset unchanged.
        setPanelHeight(binding.root.height.toFloat(), true, false)
        // moveCamera jumps without animation to zoom 9 at the current target.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(map.cameraPosition.target, 9f))
    }

    @Suppress("UNCHECKED_CAST")
    fun refreshNoticeList() {
        val newList = viewModel.notices.value
        // A null list counts as empty, so the empty view is shown.
        viewModel.showEmptyView.value = (newList?.size ?: 0) == 0
        val adapter = binding.recyclerView.adapter as GlobalListAdapter
        adapter.submitList(viewModel.notices.value as MutableList<GlobalDataClass?>)
        // Banner ads load only in release builds for users not known to be premium; a null premium
        // value counts as not premium.
        if (BuildConfig.BUILD_TYPE == "release" && viewModel.isPremium.value != true) {
            binding.adView.adListener = AdEventListener(this)
            val adRequest = AdRequest.Builder().build()
            binding.adView.loadAd(adRequest)
        }
    }

    /**
     * Clearing the selection hides the detail sheet through the observer in onCreate, then the
     * panel is restored by view type: LIST sets the height to the wrapper height plus the header
     * height minus 50, MAP expands to the map, and other types animate back to panelOffset.
     */
    fun collapsePanel() {
        viewModel.selectedNotice.value = null
        when (viewModel.viewType.value) {
            MainView.LIST -> {
                val tmpHeight = binding.viewWrapperRecycler.height.toFloat()
                setPanelHeight(tmpHeight + (binding.viewHeader.height - 50), true, true)
            }

            MainView.MAP -> expandPanelToMap()
            else -> {
                // A wrapper dragged above the top is first moved to 50 pixels above the saved
                // offset so the slide starts from a visible position.
                if (binding.viewWrapperRecycler.y.toInt() < 0) {
                    binding.viewWrapperRecycler.y = panelOffset - 50
                }

                val initialPositionPassed = binding.viewWrapperRecycler.y.toInt()
                val panelOffset = panelOffset.toInt()

                viewModel.isAnimating.value = true

                // The slide direction depends on which side of the saved offset the wrapper sits,
                // e.g. y 900 and offset 600 slides up, y 400 slides down.
                when {
                    initialPositionPassed > panelOffset ->
                        launch(block = PanelSlideUpTask(initialPositionPassed, panelOffset, this@MainActivity))
                    else ->
                        launch(block = PanelSlideDownTask(initialPositionPassed, panelOffset, this@MainActivity))
                }

                map.moveCamera(CameraUpdateFactory.newLatLngZoom(map.cameraPosition.target, 9f))
            }
        }
    }

    override fun onBackPressed() {
        // Back first closes an open notice and only exits the screen when nothing is selected.
        if (viewModel.selectedNotice.value != null) {
            collapsePanel()
            return
        }
        super.onBackPressed()
    }

    fun openFaq() {
        Analytics.logEvent("Estadisticas", "Preguntas_frecuentes")
        val extras: MutableMap<String, String> = HashMap()
        // The URL comes from preferences, falling back to an empty string when none is stored.
        extras["EXTRA_URL"] = viewModel.preferences().sharedPreferences.getString("PREF_FAQS", "") ?: ""
        ActivityHelper.navigateWithExtras(this, WebViewActivity::class.java, extras)
    }

    fun showConsentIfReady() {
        val info = consentInformation
        // With no consent information yet, pendingConsentCheck records that a check was requested
        // so it can be made once the information is available.
        if (info == null) {
            pendingConsentCheck = true
            return
        }
        pendingConsentCheck = false
        info.b(this, MainClickListener(this, 9))
    }
//endregion
}
