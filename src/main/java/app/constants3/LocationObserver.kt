/*
 * After a two-second delay, emits a LocationFound event for the best last known location. If there
 * is none, it subscribes to real-time location updates and passes each update to
 * HudElbeNiaActionLambda.
 */
package app.constants3

import bledevices.ui.HudElbeNiaActionLambda
import app.constants3.MelsaVikViewModel.UiEvent
import app.location2.LocationStates
import app.location3.GeoUtils
import kotlinx.coroutines.delay

class LocationObserver(private val viewModel: MelsaVikViewModel) {

    suspend operator fun invoke(){

        delay(2000)

        val application = viewModel.application
        val disposables = viewModel.disposables

        val location = GeoUtils.getBestLastLocation(application)
        if (location == null) {
            // Empties the view model's subscription set first, so only this subscription is kept
            // there.
            disposables.clear()
            disposables.add(LocationStates.getRealTimeLocation()
                .subscribe { location -> HudElbeNiaActionLambda(viewModel, 4)(location) })
        } else {
            viewModel.events.send(UiEvent.LocationFound(location))
        }
    }
}
