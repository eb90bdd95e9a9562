package nl.talririx.models.enums

/** The navigation icon an activity's action bar shows. */
enum class Indicator {
    BACK,
    CLOSE,
    HOME,
    NIGHTMODE_BACK,
    NIGHTMODE_CLOSE,
    HAMBURGER_EASTER_EGG
}
