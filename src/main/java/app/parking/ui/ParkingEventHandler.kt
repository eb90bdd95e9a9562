/*
 * Dispatches one-argument callbacks by kind. It sets a license-plate country, updates the
 * dashboard user position, reacts to a speed-picker sheet state change, or copies dot-menu metric
 * values into an analytics event builder. Target and argument are cast to the types each kind
 * expects.
 */
package app.parking.ui

import analytics.events.AnalyticsEvent
import androidx.compose.material.ModalBottomSheetValue
import app.bottomsheet.SpeedPickerBottomSheetViewModel
import app.dot.metrics.DotMenuMetric
import app.feature.payment.LicensePlateViewModel
import nl.talririx.fmx.models.data.country.Country
import dashboard.DashboardViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ParkingEventHandler(private val target: Any, private val kind: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val viewModel = target as LicensePlateViewModel
                viewModel.setCountry(value as Country)
                return Unit
            }
            1 -> {
                // The previous reports-ahead job is cancelled before a new DashboardCoroutine is
                // launched, so the running job is the one started after the newest position was
                // stored.
                val viewModel = target as DashboardViewModel
                viewModel.mutableUserPosition
                    .value = value as Int?
                viewModel.reportsAheadJob?.cancel(null)
                viewModel.reportsAheadJob = viewModel.viewModelScope.launch(block = DashboardCoroutine(viewModel, null))
            }
            2 -> {
                val sheetState = value as ModalBottomSheetValue
                val viewModel = target as SpeedPickerBottomSheetViewModel
                val it = sheetState
                // The result is true for every state; only Hidden also dismisses the custom route
                // sheet.
                if (it == ModalBottomSheetValue.Hidden) {
                    viewModel.dismissCustomRouteSheet()
                }
                return true
            }
            else -> {
                val builder = value as AnalyticsEvent.Builder<*>
                val metric = target as DotMenuMetric
                val properties = when (metric) {
                    is DotMenuMetric.VolumeMetric -> mapOf("value" to metric.value)
                    is DotMenuMetric.LedBrightnessMetric -> mapOf("value" to metric.value)
                    else -> emptyMap()
                }
                // put runs inside the builder's scope; for a VolumeMetric with value 7, this adds
                // one entry with key value and value 7.
                builder.run {
                    // Metrics other than volume and LED brightness add nothing.
                    for ((key, entryValue) in properties) {
                        key.put(entryValue)
                    }
                }
            }
        }
        return Unit
    }
}
