package app.hud2

import android.app.Application
import android.view.View
import nl.talririx.features.hud.views.activities.HUDActivity
import nl.talririx.fmcore.managers.test.TestManager
import route.AppRouteService
import dalleza.DalleZaService

/**
 * Starts a test route when no action event is set, otherwise stops the running route and clears
 * the action event.
 */
class HudTestRouteClickListener(val activity: HUDActivity) :
  View.OnClickListener {

  override fun onClick(v: View?) {
    val viewModel = activity.viewModel
    val actionEvent = viewModel.actionEvent

    // A null action event means the click starts a fixed test route between two hardcoded
    // coordinate pairs.
    if (actionEvent.getValue() == null) {
      TestManager.driveTestRoute(viewModel.getApplication<Application>(), 52.225479, 5.252238, 52.2403, 5.225176)
    } else {
      val routeService =
          DalleZaService.holder.getInstance(viewModel.getApplication<Application>()) as AppRouteService
      // The route is stopped first. postValue then clears the event asynchronously, so observers
      // see null on a later main-thread pass.
      routeService.stopRoute(false)
      actionEvent.postValue(null)
    }
  }
}
