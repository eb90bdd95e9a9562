package nl.talririx.models.enums

/** Where a popup is in its movement; a popup starts out uninitialized. */
enum class State {
    UNINITIALIZED
}
