/*
 * Turns a recorded SpeedTrapEvent into display data: an above-limit check, a location caption, a
 * type icon and a localised type name. Type-dependent choices parse speedTrapType through
 * fromType, so an unknown type string displays as a speed camera. getLocationText is suspend
 * because the parallel-track case reads an AvgSpeedCheck report on Dispatchers.IO.
 */
package app.triphistory

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.core.coroutines.getLocalizedContext
import app.data.report.BaseReportDataManager
import app.data.report.ReportLookup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.talririx.fmcore.data.model.reports.AvgSpeedCheck
import nl.talririx.triphistory.domain.model.FMTrip
import nl.talririx.triphistory.domain.model.SpeedTrapEvent
import rge.tech.usuarios.R

val SpeedTrapEvent.isSpeedAboveLimit: Boolean
    get() {
        val speed = speed
        // Both speeds are truncated to Int first, so 100.9 against a limit of 100 is not above it;
        // a null speed or a parallel-track average check always yields false.
        val isAboveMax = (speed != null) && (speed.toInt() > maxSpeed.toInt()) && !isAverageSpeedCheckWithParallelTrack
        return isAboveMax
    }

suspend fun SpeedTrapEvent.getLocationText(context: Context): String {
    val text: String? = if (!isAverageSpeedCheckWithParallelTrack) {
        // for the speed trap cases
        var text = roadName
        val poleNumber = this@getLocationText.hectometerPole
        // Average speed checks never get a pole suffix, even when a pole number is present.
        if (poleNumber != null && speedTrapType.fromType() != FMTrip.SpeedTrapType.AVG_SPEED_CHECK) {
            // A pole number of zero or below is left out, keeping just the road name.
            if (poleNumber > 0.0) {
                // Ex: "A2 - 3.0"
                text = "$text - $poleNumber"
            }
        }
        text
    } else {
        // For average speed checks on a parallel track the stored direction text goes below the road name
        val dataManager: BaseReportDataManager = BaseReportDataManager.getInstance(context)
        val id = sourceID ?: ""
        val report: AvgSpeedCheck? = withContext(Dispatchers.IO, ReportLookup(dataManager, id))
        val text = if (report != null) {
            val descriptionText = report.directionText
            "$roadName\n$descriptionText"
        } else null
        text
    }
    // A parallel-track check whose report isn't found ends up as an empty string.
    return text ?: "" // fallback when no text could be built
}

fun SpeedTrapEvent.getSpeedTrapTypeIcon(context: Context): Drawable? =
    ContextCompat.getDrawable(
        context,
        when (speedTrapType.fromType()) {
            // The when has no else, so adding a SpeedTrapType constant makes this fail to compile
            // until it is mapped.
            FMTrip.SpeedTrapType.SPEEDCAM -> R.drawable.ic_speed_cam
            FMTrip.SpeedTrapType.SPEEDTRAP -> R.drawable.ic_speed_trap
            FMTrip.SpeedTrapType.AVG_SPEED_CHECK -> R.drawable.ic_avg_speedcheck
        },
    )

fun SpeedTrapEvent.getSpeedTrapTypeString(context: Context): String =
    getLocalizedContext(context).getString(
        when (speedTrapType.fromType()) {
            FMTrip.SpeedTrapType.SPEEDCAM -> R.string.common_speed_cam
            FMTrip.SpeedTrapType.SPEEDTRAP -> R.string.common_speed_trap
            FMTrip.SpeedTrapType.AVG_SPEED_CHECK -> R.string.common_trajectcontrole
        },
    )
