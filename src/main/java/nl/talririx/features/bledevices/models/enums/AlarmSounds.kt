/*
 * Chooses which of eleven fixed alarm parameter sets to play for a report or early-warning type,
 * where each set bundles two value/count pairs and a duration. Callers pass a report and a
 * forLater flag, and the companion functions dispatch on the report's runtime class and subtype.
 * They return an ordered list of clusters, or null when no alarm applies. Several immediate lists
 * add CLUSTER_K after the main cluster, while the matching forLater lists leave it out.
 */
package nl.talririx.features.bledevices.models.enums

import app.core.coroutines.isNotEmptyOrNull

import nl.talririx.earlywarning.model.EarlyWarningTypeEnum
import nl.talririx.fmcore.data.model.reports.AvgSpeedCheck
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.IncidentType
import nl.talririx.fmcore.data.model.reports.PoliceHotspot
import nl.talririx.fmcore.data.model.reports.SpeedCam
import nl.talririx.fmcore.data.model.reports.SpeedCamType
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import nl.talririx.fmcore.data.model.reports.TrafficJam
import nl.talririx.fmcore.feature.trafficsign.model.TrafficSignReport
import nl.talririx.fmcore.models.data.cits.CitsLaneClosed
import nl.talririx.fmcore.models.data.reports.EarlyWarningReport

enum class AlarmSounds(
    val light: Int, val lightCount: Int, val tone: Int, val toneCount: Int, val duration: Long
) {

    CLUSTER_A(56, 20, 15, 3, 550),
    CLUSTER_B(3, 5, 15, 3, 550),
    CLUSTER_C(2, 5, 19, 1, 500),
    CLUSTER_D(40, 20, 14, 3, 800),
    CLUSTER_E(64, 20, 14, 3, 800),
    CLUSTER_F(4, 5, 14, 3, 800),
    CLUSTER_G(75, 12, 6, 3, 5500),
    CLUSTER_H(48, 2, 19, 2, 750),
    CLUSTER_I(2, 3, 1, 1, 600),
    CLUSTER_J(40, 20, 13, 5, 3500),
    CLUSTER_K(2, 2, 19, 2, 550);

    /**
     * Lists the five parameters but not the constant's name.
     */
    override fun toString(): String = "AlarmSounds(light= ${this.light}, " +
        "lightCount= ${this.lightCount}, " +
        "tone= ${this.tone}, " +
        "toneCount= ${this.toneCount}, " +
        "duration= ${this.duration}"

    companion object {

        /**
         * Clusters come back in list order, so an AvgSpeedCheck with forLater false yields
         * CLUSTER_B followed by CLUSTER_K.
         */
        fun getAlarmSoundForBaseReport(baseReport: BaseReport, forLater: Boolean): ArrayList<AlarmSounds>? =
            when (baseReport) {
                is SpeedTrap -> arrayListOf(CLUSTER_A)
                is PoliceHotspot -> arrayListOf(CLUSTER_A)
                is SpeedCam -> when (baseReport.speedCamType) {
                    // Only traffic cameras get CLUSTER_D; every other camera type, like speed
                    // traps and hotspots, gets CLUSTER_A whatever forLater is.
                    SpeedCamType.TRAFFIC_CAMERA -> arrayListOf(CLUSTER_D)
                    else -> arrayListOf(CLUSTER_A)
                }

                is AvgSpeedCheck -> when (forLater) {
                    false -> arrayListOf(CLUSTER_B, CLUSTER_K)
                    true -> arrayListOf(CLUSTER_B)
                }

                is Incident -> when (baseReport.incidentType) {
                    // Alrarex with a GPS path get CLUSTER_F. Without a path there is nothing
                    // immediate, and CLUSTER_E for later.
                    IncidentType.ALRAREX -> when (baseReport.gpsPath.isNullOrEmpty()) {
                        false -> when (forLater) {
                            false -> arrayListOf(CLUSTER_F, CLUSTER_K)
                            true -> arrayListOf(CLUSTER_F)
                        }

                        true -> when (forLater) {
                            // An immediate request for an Alrarex incident without a path returns
                            // null, not an empty list.
                            false -> null
                            true -> arrayListOf(CLUSTER_E)
                        }
                    }

                    // Wrong-way drivers get CLUSTER_J for both flags and never the trailing
                    // CLUSTER_K.
                    IncidentType.WRONG_WAY_DRIVER -> arrayListOf(CLUSTER_J)
                    else -> when (forLater) {
                        // Other incident types need a non-empty GPS path for an immediate alarm; a
                        // null or empty path returns null.
                        false -> when (baseReport.gpsPath.isNotEmptyOrNull()) {
                            true -> arrayListOf(CLUSTER_D, CLUSTER_K)
                            else -> null
                        }
                        // For later the path is not checked, so an incident without a path still
                        // yields CLUSTER_D.
                        true -> arrayListOf(CLUSTER_D)
                    }

                }

                is TrafficJam -> when (forLater) {
                    false -> arrayListOf(CLUSTER_F, CLUSTER_K)
                    true -> arrayListOf(CLUSTER_F)
                }
                is EarlyWarningReport -> when (forLater) {
                    // Early warnings never sound immediately; only forLater picks a cluster from
                    // the warning type.
                    false -> null
                    true -> when (baseReport.earlyWarningTypeEnum) {
                        EarlyWarningTypeEnum.FIRE_DEPARTMENT,
                        EarlyWarningTypeEnum.AMBULANCE,
                        EarlyWarningTypeEnum.POLICE,
                        EarlyWarningTypeEnum.SERVICE_CAR,
                        EarlyWarningTypeEnum.ROAD_SERVICE,
                        -> arrayListOf(CLUSTER_G)
                        else -> arrayListOf(CLUSTER_D)
                    }
                }
                is CitsLaneClosed -> when (forLater) {
                    // Lane closures and traffic-sign reports follow the same pattern: nothing now,
                    // CLUSTER_D later.
                    false -> null
                    true -> arrayListOf(CLUSTER_D)
                }
                is TrafficSignReport -> when (forLater) {
                    false -> null
                    true -> arrayListOf(CLUSTER_D)
                }
                else -> null
            }

        /**
         * Mirrors the EarlyWarningReport branch for a bare type, but only fire department,
         * ambulance and police map to CLUSTER_G; SERVICE_CAR and ROAD_SERVICE fall to CLUSTER_D
         * here.
         */
        fun getAlarmSoundForEarlyWarning(ew: EarlyWarningTypeEnum, forLater: Boolean): ArrayList<AlarmSounds>? =
            when (forLater) {
                false -> null
                true -> when (ew) {
                    EarlyWarningTypeEnum.FIRE_DEPARTMENT,
                    EarlyWarningTypeEnum.AMBULANCE,
                    EarlyWarningTypeEnum.POLICE,
                    -> arrayListOf(CLUSTER_G)
                    else -> arrayListOf(CLUSTER_D)
                }
            }
    }
}
