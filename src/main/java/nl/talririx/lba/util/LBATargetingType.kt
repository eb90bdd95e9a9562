package nl.talririx.lba.util

/**
 * Targeting types the app records in [LBAPassedTypes] for events that are no report: the user
 * driving the wrong way, a wrong-way driver ahead, a matrix sign portal (and its speed), and
 * traffic lights passed. [value] is the type as the LBA targeting compares it, in the lower-case
 * form of the report types (BaseReport.getLbaTargetingType).
 */
enum class LBATargetingType(val value: String) {
    WWD_SELF("wwd_self"),
    WWD_WARNING("wwd_warning"),
    VMS("vms"),
    VMS_SPEED("vms_speed"),
    VRI("vri"),
}
