/*
 * Turns a report into the parameters used to request its traces. These are a type code, the
 * report's coordinates, an integer bearing, a signal time in seconds and, for some types, whether
 * a second bearing exists. Each supported report subtype reads its location and bearing from its
 * own fields. A missing location or bearing, or any other report type, yields null, which
 * getCachedTraces treats as having no traces.
 */
package app.trace

import android.content.Context
import app.analytics.getAuthProvider
import app.settings5.AppPreferences
import nl.talririx.fmcore.data.model.reports.AvgSpeedCheck
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.IncidentType
import nl.talririx.fmcore.data.model.reports.PoliceHotspot
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import nl.talririx.fmcore.data.model.reports.TrafficJam
import nl.talririx.fmcore.models.data.traces.ReportTraceParameters

object ReportTraceParameterMapper {

  /**
   * Bearings are converted with toInt, which drops the fraction, so 123.9 becomes 123. Signal
   * times come from a preference's defaultValue, and the !! makes the call throw if that default
   * is null.
   */
  fun createParameters(context: Context, report: BaseReport): ReportTraceParameters? {
    when (report) {
      is TrafficJam -> {
        val startLocation = report.startLocation
        if (startLocation != null) {
          val bearingBetweenPoint1And2 = report.bearingBetweenPoint1And2
          if (bearingBetweenPoint1And2 != null) {
            getAuthProvider()
            // TrafficJam uses its start location and the bearing between its two points. It passes
            // no both-directions flag, so the constructor's default applies.
            return ReportTraceParameters(4, startLocation.latitude, startLocation.longitude, bearingBetweenPoint1And2.toInt(), AppPreferences.trafficJamPref.defaultValue!!)
          }
        }
      }
      is SpeedTrap -> {
        val location = report.location
        if (location != null) {
          val bearing1 = report.bearing1
          if (bearing1 != null) {
            val bearing2 = report.bearing2
            getAuthProvider()
            // The flag is true whenever bearing2 is present; its value is otherwise ignored.
            return ReportTraceParameters(0, location.latitude, location.longitude, bearing1.toInt(), AppPreferences.speedTrapPref.defaultValue!!, bearing2 != null)
          }
        }
      }
      is Incident -> {
        val location = report.location
        if (location != null) {
          val bearing1 = report.bearing1
          if (bearing1 != null) {
            val bearing2 = report.bearing2
            // Alrarex use their configured signal time, other incidents a fixed 20 seconds
            val signalSeconds = if (report.incidentType == IncidentType.ALRAREX) {
              getAuthProvider()
              AppPreferences.alrarexPref.defaultValue!!
            } else {
              20
            }
            // Incidents take their type code from incidentType.incidentCode instead of a fixed
            // number.
            return ReportTraceParameters(report.incidentType.incidentCode, location.latitude, location.longitude, bearing1.toInt(), signalSeconds, bearing2 != null)
          }
        }
      }
      is AvgSpeedCheck -> {
        val location = report.location
        if (location != null) {
          val bearingBetweenPoint1And2 = report.bearingBetweenPoint1And2
          if (bearingBetweenPoint1And2 != null) {
            getAuthProvider()
            // AvgSpeedCheck is built like TrafficJam, with the between-points bearing and no
            // both-directions flag, but from its plain location.
            return ReportTraceParameters(18, location.latitude, location.longitude, bearingBetweenPoint1And2.toInt(), AppPreferences.avgSpeedPref.defaultValue!!)
          }
        }
      }
      is PoliceHotspot -> {
        val location = report.location
        if (location != null) {
          val bearing1 = report.bearing1
          if (bearing1 != null) {
            val bearing2 = report.bearing2
            getAuthProvider()
            // PoliceHotspot follows the SpeedTrap pattern: first bearing, its own preference for
            // signal time, and the flag set when a second bearing exists.
            return ReportTraceParameters(3907, location.latitude, location.longitude, bearing1.toInt(), AppPreferences.policeHotspotPref.defaultValue!!, bearing2 != null)
          }
        }
      }
    }

    // Reached for unsupported report types and for any supported report that lacks a location or
    // bearing.
    return null
  }
}
