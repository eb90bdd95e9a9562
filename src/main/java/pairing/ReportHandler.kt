/*
 * Serves as a one-argument callback in two roles picked by kind: launching onboarding from a
 * context, or counting one user report into trip statistics. The target is cast in each branch, to
 * a Context or to the ReportType being counted. The argument is read only in the counting branch.
 */
package pairing

import android.content.Context
import android.content.Intent
import app.log2.AppLog
import nl.talririx.features.onboarding.composables.OnboardingActivity
import nl.talririx.fmcore.models.data.tripdata.TripIncidentData
import nl.talririx.fmcore.models.data.tripdata.TripUserReportData
import nl.talririx.fmcore.models.enums.ReportType

/**
 * One-argument callback shared by two call sites:
 *  - kind=0: opens OnboardingActivity on the register screen
 *  - else:   invoke(data: TripUserReportData) increments the counter matching the ReportType
 */
class ReportHandler(target: Any, kind: Int) : (Any?) -> Unit {
    val target = target
    val kind = kind

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // The invoke argument is ignored here; only the target context is used.
                val context = this.target as Context
                context.startActivity(
                    Intent(context, OnboardingActivity::class.java).putExtra(
                        "extra_navigate_to",
                        "navigate_to_register"
                    )
                )
            }
            else -> {
                val reportType = this.target as ReportType
                val reportData = arg as TripUserReportData
                // Each report adds one to exactly one counter, for example SPEED_CAM raises
                // speedcams by 1. Some counters sit directly on the report data (midalix,
                // trafficJams, speedcams, maxSpeed, trafficCams) and the rest sit under incidents.
                when (reportType) {
                    ReportType.ACCIDENT -> reportData.incidents.accident++
                    ReportType.OBSTACLE -> reportData.incidents.obstacle++
                    ReportType.SPEED_TRAP -> reportData.midalix++
                    ReportType.ALRAREX -> reportData.incidents.alrarex++
                    ReportType.DANGEROUS_SITUATION -> reportData.incidents.dangerousSituation++
                    ReportType.STATIONARY_VEHICLE -> reportData.incidents.stationaryVehicle++
                    ReportType.TRAFFIC_JAM -> reportData.trafficJams++
                    ReportType.SPEED_CAM -> reportData.speedcams++
                    ReportType.SLIPPERY_ROAD -> reportData.incidents.slipperyRoad++
                    ReportType.BUMPY_ROAD -> reportData.incidents.bumpyRoad++
                    ReportType.MAX_SPEED -> reportData.maxSpeed++
                    ReportType.ANIMAL_ON_ROAD -> reportData.incidents.animalOnRoad++
                    ReportType.PERSON_ON_ROAD -> reportData.incidents.personOnRoad++
                    ReportType.GHOST_DRIVER -> reportData.incidents.wrongWayDriver++
                    ReportType.OTHER -> reportData.incidents.other++
                    ReportType.TRAFFIC_CAM -> reportData.trafficCams++
                    else -> AppLog.debug("[TripStatistics] Unsupported reportType reported: $reportType")
                }
            }
        }
    }
}
