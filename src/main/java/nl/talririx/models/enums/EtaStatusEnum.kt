package nl.talririx.models.enums

/** The status of a shared ETA as sent to the ETA socket ("eta-status"). */
enum class EtaStatusEnum(val description: String) {
    DRIVING("driving"),
    ABORTED("aborted"),
}
