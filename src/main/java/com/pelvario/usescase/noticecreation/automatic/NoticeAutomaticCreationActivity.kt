/*
 * Screen for creating a notice from dictated speech at the device's location. The view model's
 * actions are hooked up first: a speech request launches the recognizer through
 * locationSettingsLauncher, alerts go to showAlert, and a submitted notice sends analytics events
 * and restarts MainActivity as a new task carrying the notice id. With location permissions the
 * last known fix is used, and high-accuracy updates run between onResume and onPause; without them
 * the view model's stored last location is used with a DEFAULT source. submitNotice builds the
 * request from that view model state and starts creation in the view model's scope.
 */
package com.pelvario.usescase.noticecreation.automatic

import analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.speech.RecognizerIntent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import automaticcreation.AutomaticCreationCallback
import automaticcreation.LocationUpdateCallback
import automaticcreation.NoticeAutomaticViewModel
import base.BaseActivity
import bindings.NoticeAutomaticCreationBinding
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.pelvario.R
import com.pelvario.domain.dto.Location
import com.pelvario.domain.dto.NoticeRequest
import com.pelvario.domain.enums.GpsSource
import com.pelvario.domain.enums.NoticeType
import com.pelvario.domain.enums.WritingSource
import com.pelvario.usescase.main.MainActivity
import com.pelvario.usescase.onboarding.permissions.PermissionsActivity
import helpers.hasPermissions
import helpers.startActivityWithExtras
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class NoticeAutomaticCreationActivity : BaseActivity() {

    val viewModel: NoticeAutomaticViewModel by viewModel()
    /**
     * Registered as a field because result launchers must be registered before the activity is
     * started. Its results go to AutomaticCreationCallback created with 0, and it also launches
     * speech recognition.
     */
    val locationSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), AutomaticCreationCallback(this, 0)
    )

    lateinit var binding: NoticeAutomaticCreationBinding
    lateinit var fuseLocationClient: FusedLocationProviderClient
    /**
     * Kept so onPause can remove the callback that onResume registered; it stays null until a
     * resume with permissions granted.
     */
    var locationCallback: LocationCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= DataBindingUtil.setContentView(this, R.layout.notice_automatic_creation_activity)

        viewModel.apply {
            finishAction = { finish() }

            // Only a true value launches the recognizer; false or null is ignored.
            speechRequested.observe(this@NoticeAutomaticCreationActivity, Observer {
                if (it == true) {
                    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                    locationSettingsLauncher.launch(intent)
                }
            })
            alertAction = { explanation ->
                showAlert(explanation)
            }
            // Receives the created notice's id and sends analytics events before navigating away.
            submitAction = { id ->
                AnalyticsTracker.trackEvent("Aviso", "Quien",
                    if(viewModel.isAnonymous()) {
                        "Anonimo"
                    } else {
                        "Registrado"
                    }
                )
                AnalyticsTracker.trackEvent("Aviso", "Como",
                    "Dictado")
                AnalyticsTracker.trackEvent("Aviso", "Tipo",
                    when(viewModel.areaRepository.findAreaId(selectedArea.value)) {
                        NoticeType.RADAR.value -> "Radar"
                        NoticeType.WARNING.value -> "Alerta"
                        NoticeType.HELICOPTER.value -> "Helicoptero"
                        NoticeType.CONTROL.value -> "Control"
                        else -> ""
                    }
                )
                AnalyticsTracker.trackEvent("Aviso", "Cuando",
                    AnalyticsTracker.now())

                startActivityWithExtras(
                    this@NoticeAutomaticCreationActivity,
                    MainActivity::class.java, hashMapOf("EXTRA_NOTICE_CREATED" to id),
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                )
            }
        }

        binding.resolver = stringResolver()
        binding.viewModel = viewModel
        fuseLocationClient = LocationServices.getFusedLocationProviderClient(this)

        if(hasPermissions(this, PermissionsActivity.LOCATION_PERMISSIONS)) {
            // AutomaticCreationCallback created with 1 receives the last known location.
            fuseLocationClient.lastLocation.addOnSuccessListener(AutomaticCreationCallback(this, 1))
        } else {
            // Without permissions, the view model's stored last location is used and the source is
            // marked DEFAULT.
            viewModel.currentLocation.value = Location(
                viewModel.lastLocation().latitude, viewModel.lastLocation().longitude)
            viewModel.gpsSource.value = GpsSource.DEFAULT
        }
        binding.lifecycleOwner = this
    }

    override fun onPause() {
        super.onPause()
        // Copied to a local so the null check still holds for the call, because the field is
        // mutable.
        val callback = locationCallback
        if(callback != null) {
            fuseLocationClient.removeLocationUpdates(callback)
        }
    }

    override fun onResume() {
        super.onResume()
        if(hasPermissions(this, PermissionsActivity.LOCATION_PERMISSIONS)) {
            // Updates come at most every 10 seconds, and only after at least 10 metres of
            // movement.
            val request = LocationRequest.create().apply {
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                interval = 10000L
                fastestInterval = 10000L
                smallestDisplacement = 10F
            }
            // Each resume creates a new callback that replaces the field; the previous one was
            // removed in onPause.
            val callback = LocationUpdateCallback(this)
            locationCallback = callback
            // Updates are delivered on the main looper, so the callback runs on the UI thread.
            fuseLocationClient.requestLocationUpdates(
                request, callback,
                Looper.getMainLooper()
            )
        }
    }

    /**
     * Throws with a resolved message when the location or the selected area is missing, so callers
     * must catch it. When both are missing, the location message is used.
     */
    @Throws(Exception::class)
    fun submitNotice() {
        if(viewModel.currentLocation.value != null) {
            if(viewModel.selectedArea.value != null) {
                // Coordinates are sent as strings, and a missing GPS source falls back to
                // DEFAULT's value.
                val request = NoticeRequest(
                    viewModel.areaRepository.findAreaId(viewModel.selectedArea.value),
                    viewModel.currentLocation.value?.latitude.toString(),
                    viewModel.currentLocation.value?.longitude.toString(),
                    viewModel.selectedArea.value ?: "",
                    viewModel.gpsSource.value?.value ?: GpsSource.DEFAULT.value,
                    WritingSource.AUTOMATIC_MICROPHONE.value
                )
                // Creation runs asynchronously, so this method returns before the notice exists,
                // and failures in createNotice are not thrown from here.
                viewModel.viewModelScope.launch { viewModel.createNotice(request) }
            } else {
                throw Exception(stringResolver().resolve(getString(R.string.notice_description_exception)))
            }
        } else {
            throw Exception(stringResolver().resolve(getString(R.string.notice_location_exception)))
        }
    }
}
