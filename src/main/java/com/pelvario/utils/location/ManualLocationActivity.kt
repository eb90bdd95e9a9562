/*
 * Lets the user pick a location by moving a map, then returns the map centre as the activity
 * result. The map fragment is added in onCreate and reports ready later through onMapReady, so map
 * use is either guarded or happens after that callback. Live location updates are registered in
 * onResume and removed in onPause. Without permission, the camera moves to a stored or fallback
 * position instead. A timer task runs from onCreate until Continue cancels it or the activity is
 * destroyed.
 */
package com.pelvario.utils.location

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import base.BaseActivity
import bindings.ManualLocationBinding
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.pelvario.BuildConfig
import com.pelvario.R
import com.pelvario.domain.enums.GpsSource
import com.pelvario.usescase.onboarding.permissions.PermissionsActivity
import helpers.ActivityHelper
import logging.LogUtils
import java.util.Timer
import java.util.TimerTask
import manuallocation.LocationUpdateCallback
import manuallocation.ManualLocationListener
import manuallocation.ManualLocationRunnable
import manuallocation.ManualLocationViewModel
import manuallocation.ProgressTimerTask
import org.koin.androidx.viewmodel.ext.android.viewModel

class ManualLocationActivity : BaseActivity(), OnMapReadyCallback {

    private lateinit var binding: ManualLocationBinding
    private lateinit var map: GoogleMap
    private var locationCallback : LocationCallback? = null
    private lateinit var fuseLocationClient : FusedLocationProviderClient
    private val viewModel: ManualLocationViewModel by viewModel()
    private lateinit var timer: Timer //Progress Timer
    private lateinit var progressTask: TimerTask

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this@ManualLocationActivity, R.layout.manual_location_activity)
        viewModel.setOnClose(::finish)
        viewModel.onContinue = (this::getMapPositionAndContinue)
        // The map arrives asynchronously, so a request made before onMapReady is ignored;
        // onMapReady itself requests the location once the map exists.
        viewModel.onRequestLocation = {
            if (this::map.isInitialized) {
                requestCurrentLocation()
            }
        }
        binding.setStringResolver(stringResolver)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        fuseLocationClient = LocationServices.getFusedLocationProviderClient(this@ManualLocationActivity)
        val options = GoogleMapOptions().mapId(BuildConfig.MAP_ID)
        val mapFragment = SupportMapFragment.newInstance(options)
        mapFragment.getMapAsync(this@ManualLocationActivity)
        supportFragmentManager.commit {
            add(R.id.mapFragmentView, mapFragment)
        }
        timer = Timer()
        viewModel.progress.j(defaultFlag)
        try {
            progressTask = ProgressTimerTask(this@ManualLocationActivity)
        } catch (e: Exception) {
            LogUtils.log(e.message)
        }
        // java.util.Timer runs the task on its own background thread, not the main thread,
        // starting with no delay.
        timer.schedule(
            progressTask,
            defaultFlag.toLong(),
            1L
        ) // progress tick every millisecond
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        requestCurrentLocation()


        map.setOnCameraMoveStartedListener(ManualLocationListener(this, 0))

        Handler(Looper.getMainLooper()).postDelayed(ManualLocationRunnable(this, 0), 1_000)

    }

    private fun moveCameraToLocation() {
        val location = viewModel.getPreferences().getLocation()

        if(location.latitude.isEmpty()){
            map.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    com.google.android.gms.maps.model.LatLng(40.41735822064466, -3.7042989149076324),
                    17.0F
                )
            )
            viewModel.gpsSource.j(GpsSource.DEFAULT)

        }
        else{
            map.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    com.google.android.gms.maps.model.LatLng(location.latitude.toDouble(), location.longitude.toDouble()),
                    17.0F
                )
            )

        }
        viewModel.gpsSource.j(GpsSource.DEFAULT)

    }

    override fun onPause() {
        super.onPause()

        // Only a callback registered in onResume is removed; if none was ever registered, this
        // does nothing.
        locationCallback?.also {
            fuseLocationClient.removeLocationUpdates(it)
        }
    }

    override fun onResume() {
        super.onResume()
        if (ActivityHelper.hasPermissions(this, PermissionsActivity.LOCATION_PERMISSIONS)) {
            // Requests high-accuracy updates at most every 10 s, and only after the device moves
            // at least 10 m; they are delivered on the main looper.
            val locationRequest = LocationRequest.create().apply {
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                interval = 10000
                fastestInterval = 10000
                smallestDisplacement = 10f
            }
            locationCallback = LocationUpdateCallback(this)
            fuseLocationClient.requestLocationUpdates(
                locationRequest,
                locationCallback!!,
                Looper.getMainLooper()
            )

        }
    }

    private fun getMapPositionAndContinue() {
        // The progress task is cancelled first, even when the map is not ready yet and the method
        // then returns without setting a result.
        progressTask.cancel()
        if (this::map.isInitialized) {
            val mapLocation = map.cameraPosition.target
            val resultIntent = Intent()
            // Coordinates are sent as strings, so the caller must parse them; for example, a
            // centre at 12.5, -3.25 arrives as "12.5" and "-3.25".
            resultIntent.putExtra("EXTRA_LATITUDE", mapLocation.latitude.toString())
            resultIntent.putExtra("EXTRA_LONGITUDE", mapLocation.longitude.toString())

            val gpsSource = viewModel.gpsSource.value

            // A null GPS source in the view model falls back to the DEFAULT value, so this extra
            // is always present.
            resultIntent.putExtra(
                "EXTRA_GPS_SOURCE",
                gpsSource?.value ?: GpsSource.DEFAULT.value
            )

            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    @SuppressLint("MissingPermission")
    fun requestCurrentLocation() {
        // With permission, the last known location is fetched and handed to the listener; without
        // it, the camera falls back to the stored position.
        if (ActivityHelper.hasPermissions(this, PermissionsActivity.LOCATION_PERMISSIONS)) {
            fuseLocationClient.lastLocation
                .addOnSuccessListener(ManualLocationListener(this, 1))
        }
        else{
            moveCameraToLocation()
        }
    }

    override fun onDestroy() {
        // Cancelling the timer stops its thread and the scheduled task, which would otherwise keep
        // ticking every millisecond after the activity is gone.
        timer.cancel()
        super.onDestroy()
    }

    companion object {
        const val defaultFlag = 0
    }
}
