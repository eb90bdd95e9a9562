/*
 * Decides how report pins and lines are drawn on the map for each band of zoom levels. The
 * companion invoke turns an integer zoom into one of six singleton levels, and each level answers
 * pinType and lineSize for a given report. City and Six fall back through previousPinType to a
 * closer-in level's pinType, while Default falls back to its own constant DEFAULT, so a rule set
 * at a closer level carries outward until a farther level overrides it.
 */
package nl.talririx.fmcore.data.enums

import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.IncidentType
import nl.talririx.fmcore.data.model.reports.PoliceHotspot
import nl.talririx.fmcore.data.model.reports.SpeedCam
import nl.talririx.fmcore.data.model.reports.SpeedCamType
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import nl.talririx.fmcore.data.model.reports.TrafficJam

/**
 * Neighbouring ranges share their end values; the check order in invoke decides which level owns a
 * shared value.
 */
sealed class MapZoomLevel private constructor(val zoomLevelRange: IntRange) {

    enum class PinType {
        DETAILS,
        DEFAULT,
        DOT,
        HIDDEN
    }

    enum class LineSize {
        SMALL,
        LARGE,
        HIDDEN
    }

    /**
     * The pin type that will be rendered at the current zoom level. In case a pin type is not overridden in the zoom level
     * its previous pin type will be returned.
     */
    abstract fun pinType(report: BaseReport) : PinType

    /**
     * In case the pin type is not overridden in the current zoom level, its previous zoom levels pin type will be returned.
     * For Street, this will return 'pinType(report)' because it is the first zoom level.
     */
    abstract fun previousPinType(report: BaseReport) : PinType

    /**
     * The line size that will be rendered at the current zoom level.
     */
    abstract fun lineSize(report: BaseReport) : LineSize

    /**
     * Street is the zoom level when zoomed in the most
     */
    object Street : MapZoomLevel(IntRange(15, Int.MAX_VALUE)) {
        /**
         * Street shows every report with full details, and its previousPinType loops back to
         * pinType because no level is closer.
         */
        override fun pinType(report: BaseReport) = PinType.DETAILS

        override fun previousPinType(report: BaseReport) = pinType(report)

        override fun lineSize(report: BaseReport) = LineSize.LARGE
    }

    object Default : MapZoomLevel(IntRange(13, 15)) {
        /**
         * Traffic cameras shrink to dots here; every other report, other camera types included,
         * gets DEFAULT.
         */
        override fun pinType(report: BaseReport) : PinType {
            return when (report) {
                is SpeedCam -> when (report.speedCamType) {
                    SpeedCamType.TRAFFIC_CAMERA -> PinType.DOT
                    else -> previousPinType(report)
                }

                else -> {
                    previousPinType(report)
                }
            }
        }

        override fun previousPinType(report: BaseReport) = PinType.DEFAULT

        override fun lineSize(report: BaseReport) = LineSize.SMALL
    }

    object City : MapZoomLevel(IntRange(10, 13)) {
        /**
         * Hides road closures and traffic cameras, shows the listed minor incidents, toll controls
         * and police hotspots as dots, and otherwise takes Default's answer, so a traffic jam
         * stays DEFAULT.
         */
        override fun pinType(report: BaseReport) : PinType {
            return when (report) {
                is Incident -> when (report.incidentType) {
                    IncidentType.ROAD_CLOSURE -> PinType.HIDDEN
                    IncidentType.BRIDGE_OPEN,
                    IncidentType.ANIMAL_ON_ROAD,
                    IncidentType.PERSON_ON_ROAD,
                    IncidentType.BUMPY_ROAD,
                    IncidentType.OBSTACLE,
                    IncidentType.ALRAREX,
                    IncidentType.OTHER,
                    IncidentType.SNOW_ON_THE_ROAD,
                    IncidentType.ICE_ON_THE_ROAD,
                    IncidentType.POOR_VISIBILITY,
                    IncidentType.HEAVY_WIND -> PinType.DOT

                    else -> previousPinType(report)
                }

                is SpeedCam -> when (report.speedCamType) {
                    SpeedCamType.TRAFFIC_CAMERA -> PinType.HIDDEN
                    SpeedCamType.TOLL_CONTROL -> PinType.DOT
                    else -> previousPinType(report)
                }

                is PoliceHotspot -> PinType.DOT

                else -> {
                    previousPinType(report)
                }
            }
        }

        override fun previousPinType(report: BaseReport) = Default.pinType(report)

        override fun lineSize(report: BaseReport) = LineSize.SMALL
    }

    object Intercity : MapZoomLevel(IntRange(6, 10)) {
        /**
         * From this level outward only speed traps and traffic jams keep a full pin; everything
         * else is hidden without consulting previousPinType.
         */
        override fun pinType(report: BaseReport) : PinType {
            return when (report) {
                is SpeedTrap -> PinType.DEFAULT
                is TrafficJam -> PinType.DEFAULT
                else -> PinType.HIDDEN
            }
        }

        override fun previousPinType(report: BaseReport) = City.pinType(report)

        /**
         * Lines stay visible, drawn small, only for reports whose isTrafficJam returns true.
         */
        override fun lineSize(report: BaseReport) = if (report.isTrafficJam()) LineSize.SMALL else LineSize.HIDDEN
    }

    object International : MapZoomLevel(IntRange(5, 6)) {
        override fun pinType(report: BaseReport) : PinType {
            // Speed traps become dots; traffic jams and all other reports are hidden.
            return when (report) {
                is SpeedTrap -> PinType.DOT
                else -> PinType.HIDDEN
            }
        }

        override fun previousPinType(report: BaseReport) = Intercity.pinType(report)

        override fun lineSize(report: BaseReport) = if (report.isTrafficJam()) LineSize.SMALL else LineSize.HIDDEN
    }

    /**
     * Six is the zoom level when zoomed out the most.
     */
    object Six : MapZoomLevel(IntRange(0, 5)) {
        /**
         * Six has no rules of its own and reuses International's result, so speed traps show as
         * dots and everything else is hidden.
         */
        override fun pinType(report: BaseReport) = previousPinType(report)

        override fun previousPinType(report: BaseReport) = International.pinType(report)

        override fun lineSize(report: BaseReport) = if (report.isTrafficJam()) LineSize.SMALL else LineSize.HIDDEN
    }

    companion object {
        /**
         * Checks from closest to farthest, so a shared value goes to the closer level: 15 gives
         * Street, 13 Default, 10 City, 6 Intercity, and only 5 reaches International; 0 to 4 and
         * negatives fall to Six.
         */
        operator fun invoke(zoomLevel: Int) = when {
            (zoomLevel in Street.zoomLevelRange) -> Street
            (zoomLevel in Default.zoomLevelRange) -> Default
            (zoomLevel in City.zoomLevelRange) -> City
            (zoomLevel in Intercity.zoomLevelRange) -> Intercity
            (zoomLevel in International.zoomLevelRange) -> International
            else -> Six
        }
    }
}
