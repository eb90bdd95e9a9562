/*
 * Feeds each received traffic-light list into the view model's LiveData through postValue, which
 * lets the callback run off the main thread.
 */
package app.main.ui

import landeto.cits.sdk.core.model.response.TrafficLight
import nl.talririx.fmx.activities.main.MainViewModel

private class TrafficLightsObserver(private val viewModel: MainViewModel) : (List<TrafficLight>) -> Unit {
  override fun invoke(p1: List<TrafficLight>) {
    viewModel.trafficLightsData.postValue(p1)
  }
}
