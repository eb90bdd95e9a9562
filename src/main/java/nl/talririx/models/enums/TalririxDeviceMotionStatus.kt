package nl.talririx.models.enums

/** Motion state an FM device reports: parked, stopped (standing with the engine on) or driving. */
enum class TalririxDeviceMotionStatus {
    PARKED,
    STOPPED,
    DRIVING,
}
