/*
 * Puts four unrelated actions behind one function that takes no arguments. kind picks the branch,
 * and target holds the one object that branch needs. Each branch casts target to its own type, so
 * target and kind must match or the cast throws ClassCastException.
 */
package app.dropdown

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import app.alerts.MapMarkerLayer
import app.logging.LogTags
import app.reports.actions.TestViewModel
import app.core.coroutines.localizedContext
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.IncidentType
import nl.talririx.fmcore.managers.test.TestManager
import org.maplibre.android.style.layers.FillLayer
import org.maplibre.android.style.layers.PropertyFactory
import reporting.ReportFactory

/** Dispatch-style lambda; [kind] selects the branch that works on [target]. */
class DispatchLambda(val target: Any?, val kind: Int) : () -> Any {
  override fun invoke(): Any = when (kind) {
    // Closes a Boolean state by setting it to false, then returns Unit.
    0 -> {
      @Suppress("UNCHECKED_CAST")
      val state = target as MutableState<Boolean>
      state.value = false
      Unit
    }
    1 -> {
      val marker = target as MapMarkerLayer
      // The layer and source ids come from the marker. invoke returns the result of
      // withProperties, which sets the marker's colours and full opacity.
      val layer = FillLayer(marker.layerId, marker.sourceId)
      layer.withProperties(
        PropertyFactory.fillColor(marker.fillColor),
        PropertyFactory.fillOutlineColor(marker.outlineColor),
        PropertyFactory.fillOpacity(1F)
      )
    }
    // Logs the press before running the callback. The callback's result is dropped, and Unit is
    // returned.
    2 -> {
      @Suppress("UNCHECKED_CAST")
      val onStartParking = target as () -> Any?
      LogTags.logParkingButtonPressed("\u25b6\ufe0f Start parking from top content \u25b6\ufe0f")
      onStartParking()
      Unit
    }
    else -> {
      // Any kind other than 0, 1 or 2, including negative values, reaches this test branch.
      val viewModel = target as TestViewModel
      val journey = LatLng(
        51.339114,
        6.132843
      ) to LatLng(
        51.361260,
        6.160380
      )
      // Builds two fixed reports, a speed trap and an incident. Both have coordinates that lie
      // between the journey's start and end points.
      val reports = listOf<BaseReport>(
        ReportFactory.createSpeedTrap(
          51.349589,
          6.146014,
          40F,
          220F,
          "Test Road",
          null,
          ""
        ),
        ReportFactory.createIncident(
          51.351209,
          6.148400,
          40F,
          IncidentType.ANIMAL_ON_ROAD,
          UserCountries.defaultCountry(),
          "",
          null,
          true,
          null,
          0
        )
      )
      // The view model's context is wrapped by localizedContext before the test runs.
      TestManager.multiReportTest(
        ctx = localizedContext(viewModel.context),
        reports = reports,
        start = journey.first,
        end = journey.second
      )
      Unit
    }
  }
}
