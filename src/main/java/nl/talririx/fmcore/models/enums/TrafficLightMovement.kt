package nl.talririx.fmcore.models.enums

/**
 * The stored "force all VRIs" setting (pref_cits_force_all_vris); KEEP_DEFAULT leaves the traffic
 * lights' own movement selection as it is.
 */
enum class TrafficLightMovement {
    KEEP_DEFAULT,
}
