/*
 * Asks for location permission during onboarding, then hands off to the main screen. The view
 * model triggers either the location request or a direct jump to main. After the system answers,
 * the GPS preference is recomputed from the current permission and location-service state. Main is
 * then started whether or not access was granted.
 */
package com.pelvario.usescase.onboarding.permissions

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import bindings.PermissionsActivityBinding
import com.pelvario.R
import com.pelvario.usescase.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.PermissionsViewModel
import utils.ActivityHelper

class PermissionsActivity : BaseActivity() {

    val viewModel by viewModel<PermissionsViewModel>()

    lateinit var binding: PermissionsActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.onboarding_permissions_activity)

        // Request code 10 is not checked in the result handler, so any permission result takes the
        // same path.
        viewModel.onFormLocationPermission = {
            requestPermissions(LOCATION_PERMISSIONS, 10)
        }

        // Skips the location request and clears the task, removing the onboarding screens from the
        // back stack.
        viewModel.onNotificationsPermission = {
            ActivityHelper.startActivityWithFlags(
                this, MainActivity::class.java, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        }

        binding.handlers = handlers
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Ignores grantResults and re-checks the current state instead. The flag is true only when
        // hasPermissions reports the location permissions held and location is enabled, so access
        // granted with location switched off stores false.
        viewModel.getPreferences().sharedPreferences.edit {
            putBoolean("PREF_LOCATION_BY_GPS", ActivityHelper.hasPermissions(this@PermissionsActivity, LOCATION_PERMISSIONS) && (ActivityHelper.isLocationEnabled(this@PermissionsActivity)))
        }

        ActivityHelper.startActivityWithFlags(
            this, MainActivity::class.java, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
    }

    companion object {

        /**
         * The same array is used both for the request and for the later check, so both look at the
         * same pair of permissions.
         */
        val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }
}
