/*
 * Turns a BaseReport into display data by testing its concrete type in if-else chains, in order:
 * theme color, subtitle, title, confirm question, thanks text and cause text. Speed-camera
 * favorites are kept as one string preference that is read, edited and rewritten whole on every
 * change. The cause helpers gate Incident and TrafficJam causes on their alert codes and, for
 * incidents, on which view model is asking.
 */
package app.util3

import android.content.Context
import android.location.Location
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import app.core.coroutines.getLocalizedContext
import app.core.coroutines.updateProgress
import app.maplibre.navigation.NavigationRouteRequestManager
import app.progress.DistanceFormatter
import app.settings5.AppPreferences
import app.settings5.UrlParser
import dashboard.DashboardViewModel
import nl.talririx.content.presentation.top_content.signal.SignalViewModel
import nl.talririx.earlywarning.model.EarlyWarningTypeEnum
import nl.talririx.fmcore.data.model.reports.AvgSpeedCheck
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.IncidentType
import nl.talririx.fmcore.data.model.reports.SpeedCam
import nl.talririx.fmcore.data.model.reports.SpeedCamType
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import nl.talririx.fmcore.data.model.reports.TrafficJam
import nl.talririx.fmcore.feature.trafficsign.model.TrafficSignReport
import nl.talririx.fmcore.models.data.reports.EarlyWarningReport
import rge.tech.usuarios.R
import theme2.ThemeColors

/**
 * Null when themeColors is missing.
 */
fun getReportColor(report: BaseReport, themeColors: ThemeColors?): Color? {
    // TrafficJam and AvgSpeedCheck each get a dedicated theme color, and every other report type
    // gets defaultColor.
    return if(report is TrafficJam) {
        themeColors?.trafficJamColor()
    } else if(report is AvgSpeedCheck) {
        themeColors?.avgSpeedCheckColor?.value
    } else {
        themeColors?.defaultColor()
    }
}

fun isSpeedCamFavorite(context: Context, speedCam: SpeedCam): Boolean {
    // The stored preference string is split into tokens, and a camera counts as a favorite only
    // when its id is one of them.
    val favorites = UrlParser.splitTokens(AppPreferences.getStringPref(context, AppPreferences.favoriteSpeedCams))

    return favorites.contains(speedCam.id)
}

fun setSpeedCamFavorite(speedCam: SpeedCam, context: Context, favorite: Boolean) {
    // The list is re-read from preferences on each call; when the camera id is null the list is
    // left unchanged, but it is still written back.
    val list = UrlParser.splitTokens(AppPreferences.getStringPref(context, AppPreferences.favoriteSpeedCams))

    speedCam.id?.let { id ->
        if(favorite) {
            // The contains checks keep ids unique: marking a camera twice adds its id once, and
            // removing an absent id does nothing.
            if(!list.contains(id)) {
                list.add(id)
            }
        } else {
            if(list.contains(id)) {
                list.remove(id)
            }
        }
    }

    // Favorites are stored as a single '~'-separated string
    val joinString = java.lang.StringBuffer()

    // Example: ids a, b and c are joined as a~b~c, while an empty list appends nothing to the
    // buffer.
    if(list.isNotEmpty()) {
        joinString.append(list[0])

        for(i in 1 until list.size) {
            joinString.append("~").append(list[i])
        }
    }

    AppPreferences.putStringPref(context, AppPreferences.favoriteSpeedCams, joinString.toString())
}

fun getReportSubtitle(context: Context, currentLocation: Location?, report: BaseReport): String {
    // Picks the second display line by report type, with the first matching type in this chain
    // winning.
    return if(report is TrafficJam) {
        context.getString(R.string.common_minutes_delay_hud, report.getActualDelayInMinutesOnActiveRoute(context).toString())
    } else if(report is AvgSpeedCheck) {
        // The current route is passed to updateProgress so the remaining progress is measured
        // along it.
        val duration = NavigationRouteRequestManager.FACTORY.getInstance(context).getCurrentRoute()

        // The remaining distance is rounded to the nearest 25 before formatting, so 137 becomes
        // 5.48, rounds to 5 and is shown as 125.
        val cont = DistanceFormatter.formatDistance(
            context,
            108,
            (Math.round(report.updateProgress(currentLocation, duration).remainingProgress / 25) * 25).toFloat()
        )

        context.getString(R.string.common_still_x, cont)

    } else if(report is SpeedTrap) {
        // A known hectometer gives the speed-trap-at text with that value; otherwise the report's
        // own title is used.
        report.hectometer?.let {
            context.getString(R.string.speed_trap_at, report.hectometer.toString())
        } ?: report.reportTitleText(context)

    } else if(report is EarlyWarningReport) {
        // All four railway-crossing variants share one string, a closed bridge has its own, and
        // any other early-warning type gets an empty subtitle.
        when (report.earlyWarningTypeEnum) {
            EarlyWarningTypeEnum.RAILWAY_CROSSING,
            EarlyWarningTypeEnum.UNSECURED_RAILWAY_CROSSING,
            EarlyWarningTypeEnum.BE_RAILWAY_CROSSING,
            EarlyWarningTypeEnum.BE_UNSECURED_RAILWAY_CROSSING -> context.getString(R.string.railway_crossing_be_single_line)

            EarlyWarningTypeEnum.BRIDGE_CLOSED -> context.getString(R.string.cits_bridge_open)

            else -> ""
        }
    } else if(report is Incident) {
        when (report.incidentType) {
            IncidentType.ALRAREX -> {
                // Straight-line distance from the current location to the incident's end; if
                // either location is missing it is 0, which formats as 0 after rounding.
                val distance = report.endLocation?.let { endLocation ->
                    currentLocation?.distanceTo(endLocation)
                } ?: 0.0f

                val cont = DistanceFormatter.formatDistance(
                    context,
                    108,
                    (Math.round(distance / 25) * 25).toFloat()
                )

                context.getString(R.string.common_still_x, cont)
            }

            IncidentType.CLOSURE_WITH_REROUTE -> {
                // The closure text takes the "name" field from the additional JSON, and an empty
                // name is used when the JSON or the field is absent.
                context.getLocalizedContext().getString(
                    R.string.x_closed,
                    report.getAdditionalJson()?.takeIf { it.has("name") }?.getString("name") ?: ""
                )
            }

            else -> report.reportTitleText(context)
        }
    } else {
        report.reportTitleText(context)
    }
}

/**
 * Title counterpart of getReportSubtitle; the multiline flag only affects traffic cameras.
 */
fun getReportTitle(report: BaseReport, context: Context, multiline: Boolean): String {
    return if(report is TrafficJam) {
        context.getString(R.string.report_traffic)
    } else if(report is SpeedTrap) {
        report.hectometer?.let {
            context.getString(R.string.speed_trap_at, report.hectometer.toString())
        } ?: report.reportTitleText(context)
    } else if(report is SpeedCam) {
        // Traffic cameras get a multiline title only when the caller asks for one; otherwise the
        // report's own title applies.
        if(report.speedCamType == SpeedCamType.TRAFFIC_CAMERA && multiline) {
            context.getString(R.string.speed_cam_type_traffic_camera_multiline)
        } else {
            report.reportTitleText(context)
        }
    } else if(report is EarlyWarningReport) {
        when (report.earlyWarningTypeEnum) {
            EarlyWarningTypeEnum.RAILWAY_CROSSING,
            EarlyWarningTypeEnum.UNSECURED_RAILWAY_CROSSING,
            EarlyWarningTypeEnum.BE_RAILWAY_CROSSING,
            EarlyWarningTypeEnum.BE_UNSECURED_RAILWAY_CROSSING-> { context.getString(R.string.railway_crossing_be_single_line) }

            EarlyWarningTypeEnum.BRIDGE_CLOSED -> context.getString(R.string.cits_bridge_open)

            else -> ""
        }
    } else if(report is Incident) {
        when (report.incidentType) {
            IncidentType.CLOSURE_WITH_REROUTE -> {
                // When the additional JSON has a name the title is the localized x_closed text
                // with that name; otherwise it falls back to important_message.
                val text = report.getAdditionalJson()?.takeIf { it.has("name") }?.getString(
                    "name")?.let {
                    context.getLocalizedContext().getString(R.string.x_closed, report.getAdditionalJson()?.takeIf { it.has("name") }?.getString(
                        "name") ?: "")
                } ?:
                context.getString(R.string.important_message)

                text
            }
            else -> report.reportTitleText(context)
        }
    } else {
        report.reportTitleText(context)
    }
}

fun getConfirmQuestion(context: Context, report: BaseReport): String {
    // Speed traps, wrong-way drivers and stationary vehicles get specific questions, and every
    // other report gets the generic one.
    return if(report is SpeedTrap) {
        context.getLocalizedContext().getString(R.string.common_are_they_still_there)
    } else if(report is Incident) {
        when (report.incidentType) {
            IncidentType.WRONG_WAY_DRIVER -> context.getLocalizedContext().getString(R.string.have_you_seen_wrong_way_driver)
            IncidentType.STATIONARY_VEHICLE -> context.getLocalizedContext().getString(R.string.is_it_still_here)
            else -> context.getLocalizedContext().getString(R.string.common_klopt_dit)
        }
    } else if(report is TrafficSignReport) {
        // Unlike the other branches, this one reads its string from the plain context, not the
        // localized one.
        context.getString(R.string.traffic_sign_rate_question)
    } else {
        context.getLocalizedContext().getString(R.string.common_klopt_dit)
    }
}

fun getThanksMessage(context: Context, report: BaseReport): String {
    // Speed traps and speed cameras share one thanks text, and all other reports get the neutral
    // one.
    return if(report is SpeedTrap || report is SpeedCam) {
        context.getLocalizedContext().getString(R.string.verify_thanks_aa)
    } else {
        context.getLocalizedContext().getString(R.string.report_thanks_neutral)
    }
}

public fun <ViewModelType : ViewModel> getReportCauseFor(report: BaseReport, context: Context, vm: ViewModelType): String? {
    return if(report is Incident) {
        // Incidents asked for by DashboardViewModel or SignalViewModel only get a cause when
        // getIncidentCause's alert-code check passes; other view models always get the incident's
        // cause.
        if(vm is DashboardViewModel || vm is SignalViewModel) {
            getIncidentCause(context, report)
        } else {
            report.getCause(context)
        }

    } else if(report is TrafficJam) {
        // A traffic jam gets its cause only when none of these alert codes are present; if any one
        // matches, null is returned.
        if(!report.alertCodes.contains("56") && !report.alertCodes.contains("70") && !report.alertCodes.contains("71") &&
            !report.alertCodes.contains("72") && !report.alertCodes.contains("73") && !report.alertCodes.contains("136") &&
            !report.alertCodes.contains("274")) {
            report.getCause(context)
        } else {
            null
        }
    } else {
        null
    }
}

/**
 * Unlike getReportCauseFor, there is no alert-code filtering here, and non-incident, non-jam
 * reports give null.
 */
fun getReportCause(context: Context, report: BaseReport): String? {
    return if(report is Incident) {
        report.getCause(context)
    } else if(report is TrafficJam) {
        report.getCause(context)
    } else {
        null
    }
}

fun getIncidentCause(context: Context, incident: Incident): String? {
    // The incident's cause is returned only when at least one of the listed alert codes is
    // present, and null otherwise.
    return if(incident.alertCodes.contains("204") || incident.alertCodes.contains("406") || incident.alertCodes.contains("407") ||
            incident.alertCodes.contains("478") || incident.alertCodes.contains("479") || incident.alertCodes.contains("483") ||
            incident.alertCodes.contains("1004") || incident.alertCodes.contains("1005") || incident.alertCodes.contains("1042") ||
            incident.alertCodes.contains("1043") || incident.alertCodes.contains("1044") || incident.alertCodes.contains("1045") ||
            incident.alertCodes.contains("52") || incident.alertCodes.contains("681") || incident.alertCodes.contains("16") ||
            incident.alertCodes.contains("213") || incident.alertCodes.contains("338") || incident.alertCodes.contains("505") ||
            incident.alertCodes.contains("506") ||
            incident.alertCodes.contains("641")) {
        incident.getCause(context)
    } else {
        null
    }
}

fun isWrongWayReport(report: BaseReport): Boolean {
    // Only an Incident of type WRONG_WAY_DRIVER yields true.
    return if(report is Incident) {
        when(report.incidentType) {
            IncidentType.WRONG_WAY_DRIVER -> true //Tegen rijden

            else -> false
        }
    } else {
        false
    }
}
