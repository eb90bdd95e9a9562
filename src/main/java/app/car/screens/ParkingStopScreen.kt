/*
 * Shows a confirmation message with Yes and No actions for ending the parking session. Yes goes
 * through ConfirmStopSessionListener to stopParkingSession, and No goes through
 * PopToRootAndFinishListener. When no session is active, stopParkingSession leaves at once.
 * Otherwise it asks Parking4411Service to stop the session and passes a StopSessionResultHandler,
 * which later toasts, retries with forcedStop false, or closes this screen.
 */
package app.car.screens

import androidx.annotation.DrawableRes
import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.ScreenManager
import androidx.car.app.model.Action
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarIcon
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import androidx.core.graphics.drawable.IconCompat
import app.strings.StringResolver
import nl.talririx.services.parking.Parking4411Service
import rge.tech.usuarios.R

/**
 * Show a message about end of parking fee session to the user. User will have to confirm end.
 */
class ParkingStopScreen(carContext: CarContext) : Screen(carContext) {

  /**
   * Wraps a drawable resource in a CarIcon; used for the message icon and both action icons.
   */
  private fun createIcon(carContext: CarContext, @DrawableRes drawableRes: Int): CarIcon {
    return CarIcon.Builder(IconCompat.createWithResource(carContext, drawableRes)).build()
  }

  override fun onGetTemplate(): Template {
    val message = StringResolver.resolve(carContext, R.string.parking_stop_session_aa)
    return MessageTemplate.Builder(message)
      .setIcon(createIcon(carContext, R.drawable.ic_parking_android_auto))
      .addAction(
        Action.Builder()
          .setBackgroundColor(CarColor.PRIMARY)
          .setIcon(createIcon(carContext, R.drawable.ic_car_action_yes))
          .setTitle(StringResolver.resolve(carContext, R.string.parking_stop_session_yes_aa))
          .setOnClickListener(ConfirmStopSessionListener(this))
          .build(),
      )
      .addAction(
        Action.Builder()
          .setIcon(createIcon(carContext, R.drawable.ic_car_action_close))
          .setTitle(StringResolver.resolve(carContext, R.string.action_no))
          .setOnClickListener(PopToRootAndFinishListener(this))
          .build(),
      )
      .setHeaderAction(Action.BACK)
      .build()
  }

  /**
   * User confirmed parking session, this calls the service layer to stop.
   */
  fun stopParkingSession(carContext: CarContext, forcedStop: Boolean) {
    val parking4411Service = Parking4411Service.getInstance(carContext)
    // With no active session there is nothing to stop, so the stack is cleared to its root and
    // this screen finishes itself without calling the service.
    if (parking4411Service.getActiveParkingSession() == null) {
      // root
      val screenManager = carContext.getCarService(ScreenManager::class.java)
      screenManager.popToRoot()

      // current
      this@ParkingStopScreen.finish()
    } else {
      // The outcome arrives later through the callback, and this screen stays shown until the
      // handler finishes it.
      parking4411Service.stopCurrentParkingSessionFM(
        carContext,
        forcedStop,
        callback = StopSessionResultHandler(carContext, this@ParkingStopScreen),
      )
    }
  }
}
