package nl.talririx.models.enums

/** The navigation icon a toolbar shows: back, close, the menu, their night-mode variants and the easter-egg hamburger. */
enum class Indicator {
    BACK,
    CLOSE,
    HOME,
    NIGHTMODE_BACK,
    NIGHTMODE_CLOSE,
    HAMBURGER_EASTER_EGG,
}
