/*
 * Settings row that shows the parking action and, while a session is active, the elapsed time.
 * Child views are checked and bound when the row is built. On each attach the active session is
 * read from Parking4411Service and the label is set to the session action or the start action. For
 * an active session a PassedTimeLoop counting from the session's start runs on Dispatchers.Default
 * through the shared SessionState; detaching cancels that job and clears the time text.
 */
package nl.talririx.views.parking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.Dispatchers
import app.core.coroutines.launchInScope
import databinding.ParkingSettingsNormalBinding
import nl.talririx.fmcore.views.nightmode.NightmodeImageView
import nl.talririx.fmcore.views.nightmode.NightmodeView
import nl.talririx.services.parking.Parking4411Service
import nl.talririx.views.settings.SettingsLayout
import app.views.parking.ParkingTimeListener
import rge.tech.usuarios.R
import app.time.PassedTimeLoop
import app.time.SessionState

class ParkingSettingsNormalLayout(context: Context, attrs: AttributeSet) :
  SettingsLayout(context, attrs) {

  val binding: ParkingSettingsNormalBinding

  /**
   * Shared with the running PassedTimeLoop; its isRunning flag and job are reset together whenever
   * the timer stops.
   */
  private val sessionTimer = SessionState()

  init {
    val view = LayoutInflater.from(context)
      .inflate(R.layout.view_settings_parking, this, false)
    addView(view)

    // Look up the required child views, remembering the first one that is missing
    var missingId = R.id.activeParkingSessionTime
    var bound: ParkingSettingsNormalBinding? = null
    // Holds the elapsed time text; it stays in the binding so attach and detach can clear it.
    val activeParkingSessionTime =
      ViewBindings.findChildViewById<TextView>(view, R.id.activeParkingSessionTime)
    if (activeParkingSessionTime != null) {
      missingId = R.id.arrow
      if (ViewBindings.findChildViewById<NightmodeImageView>(view, R.id.arrow) != null) {
        missingId = R.id.mainLayout
        val mainLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.mainLayout)
        if (mainLayout != null) {
          missingId = R.id.topSeparator
          if (ViewBindings.findChildViewById<NightmodeView>(view, R.id.topSeparator) != null) {
            missingId = R.id.txtPrimary
            val txtPrimary = ViewBindings.findChildViewById<TextView>(view, R.id.txtPrimary)
            if (txtPrimary != null) {
              // The root must be a LinearLayout; arrow and topSeparator are checked but not
              // stored.
              bound = ParkingSettingsNormalBinding(
                view as LinearLayout,
                activeParkingSessionTime,
                mainLayout,
                txtPrimary
              )
            }
          }
        }
      }
    }
    binding = bound
      ?: throw NullPointerException(
        "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
      )
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    // Read on every attach, so a session started or ended while the row was detached shows when
    // the row returns.
    val activeSession = Parking4411Service.getInstance(context).activeParkingSession

    if (activeSession != null) {
      binding.txtPrimary.text = context.getString(R.string.view_park_session_action)
      sessionTimer.isRunning = false
      sessionTimer.job?.cancel(null)
      sessionTimer.job = null
      binding.activeParkingSessionTime.text = ""

      // The loop reaches this view through ParkingTimeListener and counts from the session's
      // timeStart.
      val timeLoop = PassedTimeLoop(sessionTimer, activeSession.timeStart, ParkingTimeListener(this))

      // Stop any previous timer and start a new one for the active session
      sessionTimer.isRunning = false
      sessionTimer.job?.cancel(null)
      sessionTimer.job = null
      // The previous job is cancelled before the new one launches, so repeated attaches do not
      // leave an earlier job of this view running.
      sessionTimer.isRunning = true
      sessionTimer.job = launchInScope(Dispatchers.Default) { timeLoop.run() }

    } else {
      // With no active session no timer starts and the time text is left as it is.
      binding.txtPrimary.text = context.getString(R.string.start_park_session_action)
    }
  }

  override fun onDetachedFromWindow() {
    // The timer is stopped before super, so no job outlives the detach.
    sessionTimer.isRunning = false
    sessionTimer.job?.cancel(null)
    sessionTimer.job = null
    binding.activeParkingSessionTime.text = ""
    super.onDetachedFromWindow()
  }

  override fun setOnClickListener(listener: OnClickListener?) {
    binding.mainLayout.setOnClickListener(listener)
  }
}
