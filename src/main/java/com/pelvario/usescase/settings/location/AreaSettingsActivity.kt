/*
 * Lets the user choose a search area on a map: a circle of the view model's radiusKm around the
 * camera target, plus either GPS mode or a fixed location taken from the map centre. onCreate
 * wires the view-model callbacks, data binding and GPS switch, and adds a map fragment. onMapReady
 * then centres the camera on the last known device location or on a saved or built-in position,
 * and redraws the circle as the camera moves. On back, the chosen mode is checked, the location is
 * saved and persisted, analytics are logged and the activity navigates back, while permission and
 * location-activation results reset the switch.
 */
package com.pelvario.usescase.settings.location

import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color.TRANSPARENT
import android.location.Location
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import areasettings.AreaSettingsViewModel
import base.BaseActivity
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.pelvario.R
import com.pelvario.domain.enums.GpsSource
import com.pelvario.usescase.onboarding.permissions.PermissionsActivity
import databinding.AreaActivityBinding
import extensions.observe
import kotlinx.coroutines.launch
import logging.reportException
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.ActivityHelper

class AreaSettingsActivity : BaseActivity(), OnMapReadyCallback {

    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Assigned only in onMapReady, so methods that can run earlier check this::map.isInitialized
     * before using it.
     */
    lateinit var map: GoogleMap
    lateinit var binding: AreaActivityBinding
    val viewModel : AreaSettingsViewModel by viewModel()
    /**
     * Becomes false once the camera starts moving (see onMapReady).
     */
    var firstLoad = true

    /**
     * Launches the app-settings screen. On return, whatever the result, the switch is set to
     * whether location permissions are now held, so a switch turned on without permission goes
     * back to off.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        binding.switchGps.isChecked = ActivityHelper.hasPermissions(this, PermissionsActivity.LOCATION_PERMISSIONS)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.area_activity)

        viewModel.run {
            // Each radiusKm change redraws the circle. Before the map is ready, drawRadiusCircle
            // does nothing.
            this@AreaSettingsActivity.observe(radiusKm) {
                drawRadiusCircle()
            }
            onBackClick = { onBackPressed() }
            onLocationSet = { locationSet() }
            onViewClick = { view ->
                if (view.id == R.id.buttonGoToSettings) {
                    permissionLauncher.launch(ActivityHelper.appSettingsIntent(this@AreaSettingsActivity))
                }
            }
            onInfoClick = { ActivityHelper.launchActivity(this@AreaSettingsActivity, LocationInfoActivity::class.java) }
            // The stored preference picks the starting mode: true gives AUTOMATIC, and false or
            // missing gives DEFAULT. requestCurrentLocation reads this to decide whether to ask
            // for the device location.
            gpsSource.value = if (preferences.sharedPreferences.getBoolean("PREF_LOCATION_BY_GPS", false)) GpsSource.AUTOMATIC else GpsSource.DEFAULT
        }

        binding.run {
            setStringResolver(this@AreaSettingsActivity.stringResolver)
            setViewModel(this@AreaSettingsActivity.viewModel)
            lifecycleOwner = this@AreaSettingsActivity
        }

        // The map fragment is created in code and added into the R.id.mapFragment container.
        // getMapAsync later calls onMapReady on this activity.
        val options = GoogleMapOptions()
        val mapFragment = SupportMapFragment.newInstance(options)
        mapFragment.getMapAsync(this)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.run {
            add(R.id.mapFragment, mapFragment)
            commit()
        }

        // Turning the switch on without location permissions starts the permission flow. Turning
        // it off does nothing here, because the choice is only applied in onBackPressed.
        binding.switchGps.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && !ActivityHelper.hasPermissions(this, PermissionsActivity.LOCATION_PERMISSIONS)) {
                requestLocationPermissions()
            }
        }
        // Set after the listener is attached, so restoring true from preferences while permissions
        // are missing also triggers the permission request.
        binding.switchGps.isChecked = viewModel.preferences.sharedPreferences.getBoolean("PREF_LOCATION_BY_GPS", false)
    }

    /**
     * map must be assigned before anything draws. The move and idle listeners keep the circle
     * centred on the camera target while the user pans.
     */
    override fun onMapReady(p0: GoogleMap) {
        map = p0
        requestCurrentLocation()
        map.setOnCameraMoveStartedListener { firstLoad = false }
        map.setOnCameraMoveListener { drawRadiusCircle() }
        map.setOnCameraIdleListener { drawRadiusCircle() }
        drawRadiusCircle()
        drawFixMarker()
    }

    @SuppressLint("MissingPermission")
    fun requestCurrentLocation() {
        // The device location is asked for only in AUTOMATIC mode with permissions held.
        // Otherwise, or when the last known location is null, loadSavedLocation positions the
        // camera instead. Zoom is 11 on both paths.
        if (ActivityHelper.hasPermissions(this, PermissionsActivity.LOCATION_PERMISSIONS) && viewModel.gpsSource.value == GpsSource.AUTOMATIC) {
            val fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
            fusedLocationClient.lastLocation.addOnSuccessListener({ location: Location? ->
                if (location != null) {
                    viewModel.currentLocation.value = location
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 11f))
                } else loadSavedLocation()
            })
        } else loadSavedLocation()
    }

    override fun onBackPressed() {
        // Check changes in location
        val success = when (binding.switchGps.isChecked) {
            true -> activateGpsService()
            false -> when (viewModel.preferences.savedLocation.latitude.isEmpty()) {
                false -> {
                    val latLng =  mapCenter
                    viewModel.saveLocation(latLng.latitude.toString(), latLng.longitude.toString())
                    viewModel.setGpsEnabled(false)
                    true
                }
                true -> {
                    ActivityHelper.showDialog(this,
                            singleChoiceText = stringResolver.translate(getString(R.string.label_static_location_required)),
                            negativeText = stringResolver.translate(getString(R.string.button_accept)))
                    false
                }
            }
        }

        // Persisting runs in the view model's coroutine scope, not the activity's.
        if (success) {
            viewModel.viewModelScope.launch {
                viewModel.persistLocation()
            }

            AnalyticsTracker.logEvent("Localización", "Tipo",if (binding.switchGps.isChecked) "GPS" else "Manual")

            // Buckets the radius for analytics. For example, 25 gives "25", 30 gives "26-40" and
            // 85 gives "70-99". Null and any value outside 25..99, including values under 25, give
            // "100".
            val range = when (viewModel.radiusKm.value) {
                25 -> "25"
                in 26..40 -> "26-40"
                in 41..70 -> "41-70"
                in 71..99 -> "70-99"
                else -> "100"
            }
            AnalyticsTracker.logEvent("Localización", "Distancia_km", range)

            // A navigation exception is reported instead of crashing, and the activity stays open.
            try {
                navigator.back()
            } catch (e: Exception) {
                e.reportException()
            }
        }
    }

    /**
     * Checks that GPS mode can be used (permissions granted and location enabled),
     * asking the user for whatever is missing.
     */
    private fun activateGpsService(): Boolean {
        // Returns true right away when the switch is off, so manual mode always passes.
        if (!binding.switchGps.isChecked)
            return true
        // Without permissions, the dialog's accept action starts requestLocationPermissions.
        // Returning false keeps the user on the screen.
        if (!ActivityHelper.hasPermissions(this, PermissionsActivity.LOCATION_PERMISSIONS)) {
            ActivityHelper.showDialog(this,
                    singleChoiceText = stringResolver.translate(getString(R.string.label_location_permission_required)),
                    positiveText = stringResolver.translate(getString(R.string.button_accept)),
                    leftClick = { requestLocationPermissions() })
            return false
        }
        // When location services are off, activation is requested with code 100, and the answer
        // arrives in onActivityResult.
        if (!ActivityHelper.isLocationEnabled(this)) {
            ActivityHelper.showDialog(this,
                    singleChoiceText = stringResolver.translate(getString(R.string.label_location_active_required)),
                    positiveText = stringResolver.translate(getString(R.string.button_accept)),
                    leftClick = { ActivityHelper.requestLocationActivation(this, 100) })
            return false
        }
        // Reached only when permissions are held and location is enabled.
        viewModel.setGpsEnabled(true)
        return true
    }

    /**
     * Does nothing until the map exists, because the location to save is the camera target.
     */
    private fun locationSet() {
        if (this::map.isInitialized) {
            val latLng = mapCenter
            viewModel.viewModelScope.launch {
                viewModel.persistLocation()
            }
            viewModel.saveLocation(latLng.latitude.toString(), latLng.longitude.toString())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 100 matches the requestLocationActivation calls. The switch then follows whether
        // location is now enabled.
        if (requestCode == 100) {
            binding.switchGps.isChecked = ActivityHelper.isLocationEnabled(this)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Runs for any request code, including 10 from requestLocationPermissions. Once
        // permissions are granted but location is off, activation is requested, and the answer
        // comes back through onActivityResult.
        if (ActivityHelper.hasPermissions(this, PermissionsActivity.LOCATION_PERMISSIONS) && !ActivityHelper.isLocationEnabled(this)) {
            ActivityHelper.requestLocationActivation(this, 100)
        }
    }

    /**
     * Adds a marker only when fixLocation is set and the mode is not AUTOMATIC. Each call adds a
     * new marker, and the previous one is removed by map.clear in drawRadiusCircle. A null
     * coordinate falls back to 0.0.
     */
    fun drawFixMarker() {
        var marker : Marker?

        viewModel.run {
            if (fixLocation.value != null) {
                if (gpsSource.value != GpsSource.AUTOMATIC) {
                    val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_my_positon)
                    marker = map.addMarker(
                        MarkerOptions().run {
                            position(LatLng(fixLocation.value?.latitude
                                ?: 0.0, fixLocation.value?.longitude ?: 0.0))
                            icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                        })
                    marker?.tag = "FIX_RADAR"
                }
            }
        }
    }

    fun requestLocationPermissions() {
        // With no rationale needed, the system permission request runs with code 10. Otherwise a
        // dialog offers the app settings through permissionLauncher, and cancelling turns the
        // switch off.
        when (ActivityHelper.shouldShowRationale(this, PermissionsActivity.LOCATION_PERMISSIONS)) {
            false -> requestPermissions(PermissionsActivity.LOCATION_PERMISSIONS, 10)
            true -> {
                ActivityHelper.showDialog(this,
                        singleChoiceText = stringResolver.translate(getString(R.string.location_permission_required)),
                        positiveText = stringResolver.translate(getString(R.string.button_go_to_settings)),
                        negativeText = stringResolver.translate(getString(R.string.button_cancel)),
                        leftClick = { permissionLauncher.launch(ActivityHelper.appSettingsIntent(this)) },
                        cancelClick = { binding.switchGps.isChecked = false })
            }
        }
    }

    fun loadSavedLocation() {
        // Move map center to local saved position
        val latLngSaved = viewModel.preferences.savedLocation
        if (latLngSaved.latitude.isEmpty()) {
            viewModel.currentLocation.value = Location("").apply {
                latitude = 40.41735822064466
                longitude = -3.7042989149076324
            }
            if (this::map.isInitialized) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(40.41735822064466, -3.7042989149076324), 11f))
            }
            viewModel.gpsSource.value = GpsSource.DEFAULT
        } else {
            viewModel.currentLocation.value = Location("").apply {
                latitude = latLngSaved.latitude.toDouble()
                longitude = latLngSaved.longitude.toDouble()
            }
            if (this::map.isInitialized) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latLngSaved.latitude.toDouble(), latLngSaved.longitude.toDouble()), 11f))
            }
        }
        viewModel.gpsSource.value = GpsSource.DEFAULT
    }

    fun drawRadiusCircle() {
        if (this::map.isInitialized){
            // clear removes every circle and marker, which is why drawFixMarker runs again
            // afterwards.
            map.clear()
            val areaKmOptions = CircleOptions().run {
                center(mapCenter)
                // Kilometres are converted to the metres CircleOptions expects: for example, 40
                // becomes 40000.0. A null radius draws a zero-size circle.
                radius((viewModel.radiusKm.value ?: 0) * 1000.toDouble())
                strokeColor(TRANSPARENT).fillColor(ContextCompat.getColor(this@AreaSettingsActivity, R.color.colorBlue321C))
            }
            map.addCircle(areaKmOptions)
            // The fixed marker was removed by clear, so it is drawn again.
            drawFixMarker()
        }
    }

    /** DATA **/
    val mapCenter : LatLng
        get() = map.cameraPosition.target
}
