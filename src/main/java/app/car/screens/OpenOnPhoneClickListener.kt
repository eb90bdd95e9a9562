/*
 * Handles the click on the missing-permission screen. If fine location access is already granted,
 * it lets the screen continue. Otherwise it launches LauncherActivity on the phone and tells the
 * driver by toast whether that worked.
 */
package app.car.screens

import android.Manifest
import android.content.Intent
import androidx.car.app.CarToast
import androidx.car.app.model.OnClickListener
import app.permissions.PermissionChecker as PermissionUtil
import app.strings.resolveString
import nl.talririx.launcher.presentation.LauncherActivity
import rge.tech.usuarios.R

class OpenOnPhoneClickListener(
  private val screen: CarMissingPermissionScreen,
) : OnClickListener {
  override fun onClick() {
    val hasPermission = PermissionUtil.isGranted(screen.carContext, Manifest.permission.ACCESS_FINE_LOCATION)

    if (hasPermission) {
      screen.onPermissionGranted()
      return
    }

    val intent = Intent(screen.carContext, LauncherActivity::class.java)
    // The activity is started from the application context rather than from an activity, and
    // Android allows that only with FLAG_ACTIVITY_NEW_TASK.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

    try {
      screen.carContext.applicationContext.startActivity(intent)

      CarToast
        .makeText(
          screen.carContext,
          screen.carContext.resolveString(R.string.aa_opened_on_phone),
          CarToast.LENGTH_LONG,
        ).show()
    } catch (e: Exception) {
      e.printStackTrace()

      CarToast
        .makeText(
          screen.carContext,
          screen.carContext.resolveString(R.string.aa_open_on_phone_manual),
          CarToast.LENGTH_LONG,
        ).show()
    }
  }
}
