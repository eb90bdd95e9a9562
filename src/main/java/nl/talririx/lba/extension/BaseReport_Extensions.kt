package nl.talririx.lba.extension

import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.SpeedCam
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import nl.talririx.fmcore.data.model.reports.TrafficJam
import nl.talririx.fmcore.models.data.cits.CitsLaneClosed
import nl.talririx.fmcore.models.data.reports.EarlyWarningReport

/**
 * LBA (location based advertisement) targeting type for this report.
 * This extension will setup the correct targeting type, or null when the report has none.
 */
fun BaseReport.getLbaTargetingType(): String? =
    when (this) {
        is SpeedTrap -> "type_speedtrap"
        is SpeedCam -> "type_speedcam"
        is Incident -> "type_${this.incidentType.incidentCode}"
        is TrafficJam -> "type_trafficjam"
        is CitsLaneClosed -> "gm_matrixsign_laneclosed"
        is EarlyWarningReport -> "ew_${this.earlyWarningTypeEnum.typeString}"
        else -> null
    }

/** [getLbaTargetingType] read as a property. */
@get:JvmName("lbaTargetingTypeOf")
val BaseReport.lbaTargetingType: String? get() = getLbaTargetingType()
