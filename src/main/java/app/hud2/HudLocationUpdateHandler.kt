/*
 * Handles each location fix on the HUD. It stores the fix, measures the distance to the current
 * report's start, and decides from a short history of rounded distances, kept in the view model's
 * warning queue, whether the report has been passed. Depending on the report kind, it then posts
 * plate text, wrong-way and progress values, or marks the report confirmed when the driver is
 * heading along its path. A passed report that was not confirmed triggers the USER_PASSED_REPORT
 * action, and a passed closure with reroute is logged to analytics.
 */
package app.hud2

import app.analytics2.AnalyticsLogger
import android.app.Application
import android.location.Location
import com.google.android.gms.maps.model.LatLng
import app.config2.CountryFilter
import app.config2.ReportState
import app.core.coroutines.ReportUtils
import app.network.retry.distanceBetween
import app.core.coroutines.updateProgress
import app.location3.GeoUtils
import app.report2.IntegerComparator
import app.maplibre.navigation.NavigationRouteRequestManager
import app.navigation4.RouteNavigator
import nl.talririx.features.hud.views.activities.HUDActivity
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.fmcore.data.model.reports.BaseTrajectReport
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.IncidentType
import nl.talririx.fmcore.models.data.cits.CitsLaneClosed
import app.notification4.AppNotificationService
import app.progress.DistanceFormatter
import app.reportactions.ReportAction
import rge.tech.usuarios.R
import kotlin.math.roundToInt

class HudLocationUpdateHandler(private val activity: HUDActivity) : (Location) -> Unit {
  override fun invoke(location: Location) {
    val viewModel = activity.viewModel

    val wrongWayState = viewModel.wrongWayVisible
    val progressState = viewModel.progressValue
    val plateState = viewModel.plateText
    val distanceQueue = viewModel.warningQueue

    // Stored before any early return, so the last fix is kept even while no report, or a wrong-way
    // driver report, is active.
    viewModel.lastLocation = location

    val currentReportLive = viewModel.currentReport
    val currentReport = currentReportLive.getValue()

    if (currentReport != null && currentReport.isWrongWayDriver()) {
      // Wrong-way driver reports are not handled here
      return
    }

    if (currentReport == null) {
      // Ignore if we got no report right now
      return
    }

    // Trajectory reports are measured from their start point and others from their single
    // location; without either, nothing else happens.
    val startLocation =
        if (currentReport is BaseTrajectReport) currentReport.startLocation else currentReport.location
    if (startLocation == null) return

    val distanceTo = location.distanceTo(startLocation)
    // Snaps to the nearest 25 m. For example, 37 m gives 1.48, which rounds to 1, so 25; 113 m
    // gives 4.52, which rounds to 5, so 125.
    val roundedDistance = (distanceTo / 25).roundToInt() * 25 // Integer rounding
    distanceQueue.add(roundedDistance)

    var isDistanceAscending = false
    // Once three or more entries are held, the queue is compared and then its oldest entry is
    // dropped. Growing by one per call, it settles at two entries between calls, so each later fix
    // compares the two kept distances with the new one.
    if (distanceQueue.size > 2) {
      // The report counts as passed once the recent distances are already in comparator order
      isDistanceAscending = distanceQueue.sortedWith(IntegerComparator<Int>() as Comparator<Int>) == distanceQueue
      distanceQueue.removeAt(0)
    }
    val formatDistance =
        DistanceFormatter.formatDistance(viewModel.getApplication<Application>(), 124, roundedDistance.toFloat())
    // The right-now text is used when the rounded distance is 25 m or less, which means a raw
    // distance below 37.5 m, or once the report counts as passed.
    var distanceText =
        if (roundedDistance <= 25 || isDistanceAscending) viewModel.getApplication<Application>().getResources().getString(R.string.right_now)
        else formatDistance

    var confirmShown = false
    // While the confirm view is showing, nothing is posted here and confirmShown stays false, so
    // the passed-report action below can still fire.
    if (viewModel.confirmVisible.getValue() != true) {
      // Lane-closed reports clear the plate and the wrong-way flag. Once passed, the report is
      // deactivated, and the action below still fires because confirmShown stays false.
      if (currentReport is CitsLaneClosed) {
        // Hide the plate
        plateState.postValue("")
        viewModel.reportConfirmed = false
        wrongWayState.postValue(false)
        if (isDistanceAscending) {
          // Close the report
          AppNotificationService.getInstance(viewModel.getApplication<Application>()).deactivateReport(currentReport)
        }
      }
      else if (currentReport.isAvgSpeedCheck()) {
        if (isDistanceAscending) {
          // The path comes from the LiveData's value as read now, not from the captured
          // currentReport; the traffic jam and AlraRex branches do the same.
          val traceLine = currentReportLive.getValue()
          // Only a passed report with the driver heading along its path counts as confirmed, and a
          // true confirmShown suppresses the passed-report action at the end.
          confirmShown = GeoUtils.isHeadingAlongPolyline(
              location, traceLine?.let { ReportUtils.getGpsPath2(it) })
          if (confirmShown) {
            val countState = ReportState.countState
            val count = (countState.value as Number).toInt()
            // A positive count is shown on the plate, and the wrong-way state becomes true when
            // the count exceeds the check's max speed; for example, 110 against 100 gives true.
            if (count > 0) {
              plateState.postValue(
                  viewModel
                      .getApplication<Application>()
                      .getString(
                          R.string.common_gem_kmu,
                          (countState.value as Number).toInt().toString()))
              wrongWayState.postValue(
                  count
                      > currentReport.avgSpeedCheck().maxSpeed)
            } else {
              // No count available, show the distance
              viewModel.setPlate(distanceText)
            }

            // Mark the progress on the trajectory segment
            val progress =
                currentReport.avgSpeedCheck().updateProgress(
                    location,
                    (NavigationRouteRequestManager.FACTORY
                            .getInstance(viewModel.getApplication<Application>())
                            as RouteNavigator)
                        .getCurrentRoute())
            progressState.postValue(
                (progress.currentProgress / progress.maxProgress * 100.0f))
            viewModel.reportConfirmed = true
          } else {
            viewModel.setPlate(distanceText)
          }
        } else {
          viewModel.setPlate(distanceText)
        }
      } else if (currentReport.isTrafficJam()) {
        if (isDistanceAscending) {
          val traceLine = currentReportLive.getValue()
          confirmShown = GeoUtils.isHeadingAlongPolyline(
              location, traceLine?.let { ReportUtils.getGpsPath2(it) })
          if (confirmShown) {
            // Mark the progress on the trajectory segment
            val progress =
                currentReport.trafficJam().updateProgress(
                    location,
                    (NavigationRouteRequestManager.FACTORY
                            .getInstance(viewModel.getApplication<Application>())
                            as RouteNavigator)
                        .getCurrentRoute())
            progressState.postValue(
                (progress.currentProgress / progress.maxProgress * 100.0f))
            viewModel.reportConfirmed = true
            var additionalText: String? =
                currentReport
                    .trafficJam()
                    .getTrafficSlowingDownText(viewModel.getApplication<Application>(), location)

            // Without a slowing-down text, the plate shows the emergency-vehicles string for the
            // listed country codes and an empty string for any other country.
            if (additionalText == null) {
              val country = CountryFilter.country
              when (country) {
                1, 3, 8, 13, 16, 21, 23, 26, 34, 30, 31 ->
                    additionalText =
                        viewModel.getApplication<Application>().getString(R.string.make_room_for_emergency_vehicles)
                else -> additionalText = ""
              }
            }

            plateState.postValue(additionalText)
          } else {
            viewModel.setPlate(distanceText)
          }
        } else {
          viewModel.setPlate(distanceText)
        }
      } else if (currentReport.isAlraRex()) {
        if (isDistanceAscending) {
          val traceLine = currentReportLive.getValue()
          confirmShown = GeoUtils.isHeadingAlongPolyline(
              location, traceLine?.let { ReportUtils.getGpsPath2(it) })
          if (confirmShown) {
            val currentPosition = LatLng(location.latitude, location.longitude)

            // Progress stays 0 when the report has no GPS path.
            var percentage = 0f
            val path = ReportUtils.getGpsPath2(currentReport)
            if (path != null) {
              val startPos = path.first()
              val endPos = path.last()

              val distanceToPartiesMade = distanceBetween(startPos, currentPosition)
              val distSeperation =
                  (distanceToPartiesMade + distanceBetween(endPos, currentPosition))
              // Distance to the start over the sum of the distances to both ends. For example, 300
              // m from the start and 100 m from the end give 300 / 400 * 100 = 75.
              percentage = (distanceToPartiesMade / distSeperation).toFloat() * 100.0f
            }

            progressState.postValue(percentage)
            viewModel.reportConfirmed = true
          } else {
            viewModel.setPlate(distanceText)
          }
        } else {
          viewModel.setPlate(distanceText)
        }
      } else {
        viewModel.setPlate(distanceText)
      }
    }

    // Fires for a passed report only when no confirmation was shown, which is the case for every
    // report kind while the confirm view is visible.
    if (isDistanceAscending && !confirmShown) {
      viewModel.onReportAction(ReportAction.USER_PASSED_REPORT, true)

      val activeReport = viewModel.currentReport.value
      if (activeReport is Incident) {
        if (activeReport.incidentType === IncidentType.CLOSURE_WITH_REROUTE) {
          val additionalJson = activeReport.getAdditionalJson()
          var projectName: String? = null
          // The project name comes from the additional JSON's name key; without it, nothing is
          // logged.
          if (additionalJson != null && additionalJson.has("name")) {
            projectName = additionalJson.getString("name")
          }

          if (projectName != null) {
            AnalyticsLogger.logEventWithParams(
                viewModel.getApplication<Application>(),
                "closure_with_reroute_ignored",
                StringParam("project", projectName))
          }
        }
      }
    }
  }
}
