package nl.talririx.features.bledevices.models.data.two.screen.states

import android.content.Context
import android.os.Handler
import android.os.Looper
import nl.talririx.features.bledevices.models.data.TalririxDeviceButtonEvent
import nl.talririx.features.bledevices.models.data.two.screen.base.TalririxTwoScreenModel
import nl.talririx.features.bledevices.models.data.two.screen.base.TalririxTwoScreenModelParent
import nl.talririx.features.bledevices.models.data.two.screen.enums.TalririxTwoScreen

class TemporaryStateScreenModel(
  context: Context,
  screenModelParent: TalririxTwoScreenModelParent
) : TalririxTwoScreenModel(context, screenModelParent) {

  override val name: String = "TemporaryState"

  /**
   * A null delay keeps the screen until another screen replaces it.
   */
  data class TemporaryScreen(val screen: TalririxTwoScreen, val delay: Long?)

  private val delayHandler = Handler(Looper.getMainLooper())

  override fun buttonPressed(buttonEvent: TalririxDeviceButtonEvent) {
    // Temporary screens can't handle button events.
  }

  override fun didBecomeActive() {
    setDelay()
  }

  override fun didBecomeInactive() {
    // Removes the pending timeout so it cannot clear a screen after deactivation.
    delayHandler.removeCallbacksAndMessages(null)
    temporaryScreen = null
  }

  override val screen: TalririxTwoScreen?
    // A permanent screen always takes precedence over a temporary one.
    get() = permanentScreen ?: temporaryScreen?.screen

  /**
   * Any assignment, even null, discards the temporary screen and its pending timeout.
   */
  var permanentScreen: TalririxTwoScreen? = null
    set(value) {
      field = value
      temporaryScreen = null
      delayHandler.removeCallbacksAndMessages(null)
    }
  var temporaryScreen: TemporaryScreen? = null
    set(value) {
      // While a permanent screen is set, temporary screens are dropped rather than queued.
      if (permanentScreen != null) {
        field = null
        return
      }

      // Only in case the temporary screen previously existed _and_ now is going to be replaced, we want
      // to set a new delay for that screen.
      // In the case that no temporary screen existed before, but now an immediate new screen was set,
      // it should be shown permanently until another screen is set that replaces this immediate
      // temporary screen.
      val isFadingFromOldTemporaryScreenToNewTemporaryScreen = field != null && value != null
      field = value
      if (isFadingFromOldTemporaryScreenToNewTemporaryScreen) {
        setDelay()
      }
    }

  private fun setDelay() {
    val delay = temporaryScreen?.delay
    // Only the most recent timeout may fire. Earlier ones would clear the newer screen too soon.
    delayHandler.removeCallbacksAndMessages(null)
    if (delay != null) {
      delayHandler.postDelayed(
        {
          temporaryScreen = null
          requestScreenRefresh()
        },
        delay
      )
    }
  }

  companion object {
    /**
     * Durations in milliseconds.
     */
    const val DURATION_SHORT = 2000L
    const val DURATION_LONG = 4000L
  }
}
