/*
 * On click, pushes a RoutePreviewScreen for one destination onto the screen stack of the owning
 * FavoritesScreen, reusing that screen's car context and map renderer, so going back returns to
 * the list.
 */
package app.car.screens

import androidx.car.app.CarContext
import androidx.car.app.ScreenManager
import androidx.car.app.model.OnClickListener
import nl.talririx.fmcore.models.data.destinations.Destination

class DestinationClickListener(
  private val screen: FavoritesScreen,
  private val destination: Destination,
) : OnClickListener {
  override fun onClick() {
    val screenManager = screen.carContext.getCarService(CarContext.SCREEN_SERVICE) as ScreenManager

    screenManager.push(
      RoutePreviewScreen(
        screen.carContext,
        destination,
        screen.mapRenderer,
      ),
    )
  }
}
