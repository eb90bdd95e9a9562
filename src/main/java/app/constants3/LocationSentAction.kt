/*
 * Emits a LocationFound event for the given location through the view model's event channel.
 */
package app.constants3

import android.location.Location
import app.constants3.MelsaVikViewModel.UiEvent

class LocationSentAction(private val viewModel: MelsaVikViewModel, private val location: Location) {

    suspend operator fun invoke(){
        viewModel.events.send(UiEvent.LocationFound(location))
    }
}
